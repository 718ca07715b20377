/*
 * Posts a comment through CommentDataManager and wires side effects onto the returned Observable.
 * Each emitted response builds a JSON payload from the request params and the response's comment
 * id, and posts it as a BridgeCall on the message bus. Each error is logged and printed.
 * PostCommentParams carries the input, built through its builder. Because the handlers are
 * attached with doOnNext and doOnError, nothing runs until a subscriber subscribes, and errors
 * still reach that subscriber after logging.
 */
package com.ss.android.learning.action.comment;

import androidx.annotation.Nullable;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.rx.BaseObservableUseCase;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.comment.entities.PostCommentResponse;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class PostCommentAction extends BaseObservableUseCase<PostCommentResponse, PostCommentAction.PostCommentParams> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The data manager is looked up from ServiceManager once per action instance, when the field
     * initializer runs during construction.
     */
    private CommentDataManager commentDataManager = ServiceManager.getService(CommentDataManager.class);

    /**
     * The fields are package-private, and createObservable and the success handler read them
     * directly.
     */
    public static final class PostCommentParams implements BaseObservableUseCase.Params {
        String content;
        @Nullable
        String groupId;
        @Nullable
        String itemId;
        String replyUserId;
        @Nullable
        int sourceType;

        /**
         * Stores each argument as given, with no null or empty checks.
         */
        public PostCommentParams(String groupId2, String itemId2, String content2, int sourceType2, String replyUserId2) {
            this.groupId = groupId2;
            this.itemId = itemId2;
            this.content = content2;
            this.sourceType = sourceType2;
            this.replyUserId = replyUserId2;
        }

        /**
         * Defaults are empty content and reply user id, null group and item ids, and source type
         * 0. No setter exists for groupId or sourceType, so unless same-package code assigns those
         * fields, they reach the params as null and 0.
         */
        public static class PostCommentParamsBuilder {
            public static ChangeQuickRedirect patchRedirect;
            String content = "";
            @Nullable
            String groupId = null;
            @Nullable
            String itemId = null;
            String replyUserId = "";
            @Nullable
            int sourceType = 0;

            public PostCommentParamsBuilder setItemId(String itemId2) {
                this.itemId = itemId2;
                return this;
            }

            public PostCommentParamsBuilder setContent(String content2) {
                this.content = content2;
                return this;
            }

            public PostCommentParamsBuilder setReplyUserId(String replyUserId2) {
                this.replyUserId = replyUserId2;
                return this;
            }

            public PostCommentParams build() {
                // When PatchProxy reports a patch for this method, the dispatched result is
                // returned in place of the body below.
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7245, new Class[0], PostCommentParams.class)) {
                    return (PostCommentParams) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7245, new Class[0], PostCommentParams.class);
                }
                return new PostCommentParams(this.groupId, this.itemId, this.content, this.sourceType, this.replyUserId);
            }
        }
    }

    public PostCommentAction(ResourceHolder mResourceHolder) {
        super(mResourceHolder);
    }

    @Override
    public Observable createObservable(final PostCommentParams postCommentParams) {
        // Same patch check as in build; a patched version replaces the whole pipeline.
        if (PatchProxy.isSupport(new Object[]{postCommentParams}, this, patchRedirect, false, 7242, new Class[]{PostCommentParams.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{postCommentParams}, this, patchRedirect, false, 7242, new Class[]{PostCommentParams.class}, Observable.class);
        }
        // The five params are passed in the order groupId, itemId, content, sourceType,
        // replyUserId.
        return this.commentDataManager.postComments(postCommentParams.groupId, postCommentParams.itemId, postCommentParams.content, postCommentParams.sourceType, postCommentParams.replyUserId).doOnNext(new Consumer<PostCommentResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void accept(PostCommentResponse postCommentResponse) throws Exception {
                onPostSuccess(postCommentResponse);
            }

            // Notifies the web page that the comment was posted
            public void onPostSuccess(PostCommentResponse postCommentResponse) throws Exception {
                // A patch, if present, replaces the payload and bus post entirely.
                if (PatchProxy.isSupport(new Object[]{postCommentResponse}, this, patchRedirect, false, 7244, new Class[]{PostCommentResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{postCommentResponse}, this, patchRedirect, false, 7244, new Class[]{PostCommentResponse.class}, Void.TYPE);
                    return;
                }
                // item_id and content come from the request params rather than the response.
                // create_time is the local clock when the response arrives, and comment_id is the
                // only value taken from the server.
                JSONObject data = new JSONObject();
                data.put("item_id", postCommentParams.itemId);
                data.put("content", postCommentParams.content);
                data.put("create_time", DateUtils.currentTimeMillis());
                data.put("comment_id", postCommentResponse.commentId);
                // Posts the BridgeCall named DetailDoCommentSuccess on the bus.
                BusProvider.post(new BridgeCall("DetailDoCommentSuccess", data));
            }
        }).doOnError(new Consumer<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                onPostError(throwable);
            }

            // Only logs. doOnError does not consume the error, so the subscriber still receives
            // it.
            public void onPostError(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, 7243, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, 7243, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                ErrorLogger.logException(throwable, "[comment]post comment error");
                throwable.printStackTrace();
            }
        });
    }
}
