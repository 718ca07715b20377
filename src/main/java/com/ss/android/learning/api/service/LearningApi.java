/*
 * A static facade over an RPC service interface. Each public method obtains the service through
 * getLearningService, which asks RpcServiceFactory to create an implementation of LearningService,
 * and then forwards the request object, returning the Observable the service yields. Every method
 * first checks PatchProxy, and returns the dispatched result instead when a patch exists for it.
 */
package com.ss.android.learning.api.service;

import com.bytedance.rpc.RpcServiceFactory;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.bytedance.rpc.serialize.SerializeType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.api.model.GetSearchBoxWordRequest;
import com.ss.android.learning.api.model.GetSearchBoxWordResponse;
import com.ss.android.learning.api.model.PostReplyRequest;
import com.ss.android.learning.api.model.PostReplyResponse;

import io.reactivex.Observable;

public class LearningApi {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Declares two endpoints. The search box word fetch is a GET with a JSON serializer. Reply
     * posting is a POST with a FORM serializer, so PostReplyRequest's fields are sent as form
     * data.
     */
    private interface LearningService {
        @RpcOperation(value = "$GET /learning/content/v1/search_box_word/")
        @RpcSerializer(value = SerializeType.JSON)
        @RpcParams(value = true)
        Observable<GetSearchBoxWordResponse> searchBoxWord(GetSearchBoxWordRequest getSearchBoxWordRequest);

        @RpcOperation(value = "$POST /learning/comment/v1/post_reply/")
        @RpcSerializer(value = SerializeType.FORM)
        @RpcParams(value = true)
        Observable<PostReplyResponse> postReply(PostReplyRequest postReplyRequest);
    }

    /**
     * Called on every request, so a patch here changes which service both public methods reach.
     */
    private static LearningService getLearningService() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 10, new Class[0], LearningService.class)) {
            return (LearningService) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 10, new Class[0], LearningService.class);
        }
        return RpcServiceFactory.create(LearningService.class);
    }

    /**
     * Forwards the request unchanged; error codes arrive in the response's err_no and err_msg
     * rather than being checked here.
     */
    public static Observable<GetSearchBoxWordResponse> searchBoxWord(GetSearchBoxWordRequest req) {
        if (PatchProxy.isSupport(new Object[]{req}, null, patchRedirect, true, 11, new Class[]{GetSearchBoxWordRequest.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{req}, null, patchRedirect, true, 11, new Class[]{GetSearchBoxWordRequest.class}, Observable.class);
        }
        return getLearningService().searchBoxWord(req);
    }

    /**
     * Forwards the reply request unchanged; the new reply id comes back in the response's data.
     */
    public static Observable<PostReplyResponse> postReply(PostReplyRequest req) {
        if (PatchProxy.isSupport(new Object[]{req}, null, patchRedirect, true, 12, new Class[]{PostReplyRequest.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{req}, null, patchRedirect, true, 12, new Class[]{PostReplyRequest.class}, Observable.class);
        }
        return getLearningService().postReply(req);
    }
}
