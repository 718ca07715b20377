/*
 * Builds the Observables behind comment features: listing comments and replies, posting comments
 * and replies, digg actions and share data. Most methods create a fresh ICommentAPi proxy for HOST
 * through getCommentApi and pass the resulting Call to Request.requestData. postReply instead
 * fills a PostReplyRequest for LearningApi and sets its own schedulers. Item and content comments
 * share endpoints and are told apart by the source type string and by which id is null. Apart from
 * the deprecated getTopComments, every method first lets PatchProxy substitute a hot-patched
 * result.
 */
package com.ss.android.learning.models.comment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.api.service.LearningApi;
import com.ss.android.learning.api.model.PostReplyRequest;
import com.ss.android.learning.api.model.PostReplyResponse;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.comment.apis.ICommentAPi;
import com.ss.android.learning.models.comment.entities.CommentActionResponse;
import com.ss.android.learning.models.comment.entities.CommentListEntity;
import com.ss.android.learning.models.comment.entities.CommentRepliesEntity;
import com.ss.android.learning.models.comment.entities.CommentShareEntity;
import com.ss.android.learning.models.comment.entities.PostCommentResponse;
import com.ss.android.learning.models.comment.entities.TopCommentsEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentDataManager {

    /**
     * Read once when the class initializes, so every API proxy built later targets that base URL
     * even if the domain config changes afterwards.
     */
    public final static String HOST = DomainConfig.getBaseUrl();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source types: item-scoped calls pass itemId and leave the content id null, and
     * content-scoped calls do the reverse.
     */
    public final static String SOURCE_TYPE_ITEM = "item";

    public final static String SOURCE_TYPE_CONTENT = "content";

    public final static String COMMENT_TYPE_COMMENT = "comment";

    public final static String COMMENT_TYPE_REPLY = "reply";

    /**
     * Action strings for the action argument of doActionOnItemComment and
     * doActionOnContentComment.
     */
    public final static String ACTION_DIGG = "digg";
    public final static String ACTION_UNDIGG = "undigg";


    /**
     * Creates a new proxy on each call; this class caches none, and every request method below
     * calls it again.
     */
    public ICommentAPi getCommentApi() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7637, new Class[0], ICommentAPi.class)){
            return ((ICommentAPi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7637, new Class[0], ICommentAPi.class));
        }else {
            return Request.instance().getClient(HOST).create(ICommentAPi.class);
        }
    }

    /**
     * Both ids are nullable, so the caller supplies whichever one matches sourceType. offset and
     * count are boxed Integers passed straight through unchanged.
     */
    public Observable<CommentListEntity> getComments(@Nullable String contentId, @Nullable String itemId, String sourceType, Integer offset, Integer count) {
        if(PatchProxy.isSupport(new Object[]{contentId, itemId, sourceType, offset, count}, this, changeQuickRedirect, false, 7638, new Class[]{String.class, String.class, String.class, Integer.class, Integer.class}, Observable.class)){
            return (Observable<CommentListEntity>)PatchProxy.accessDispatch(new Object[]{contentId, itemId, sourceType, offset, count}, this, changeQuickRedirect, false, 7638, new Class[]{String.class, String.class, String.class, Integer.class, Integer.class}, Observable.class);
        }else {
            return Request.instance().requestData(this.getCommentApi().getComments(contentId, itemId, sourceType, offset, count));
        }
    }



    /**
     * Has no PatchProxy check, so unlike the other methods it cannot be replaced by a hot patch.
     */
    @Deprecated
    public Observable<TopCommentsEntity> getTopComments(@NonNull String itemId) {
        return Request.instance().requestData(this.getCommentApi().getTopComments(itemId));
    }

    /**
     * commentType is boxed with new Integer so it can sit in the Object[] given to PatchProxy,
     * which matches the patch by the int.class signature.
     */
    public Observable<PostCommentResponse> postComments(@Nullable String contentId, @Nullable String itemId, String sourceType, @Nullable int commentType, String commentText){
        if(PatchProxy.isSupport(new Object[]{contentId, itemId, sourceType, new Integer(commentType), commentText}, this, changeQuickRedirect, false, 7639, new Class[]{String.class, String.class, String.class, int.class, String.class}, Observable.class)){
            return (Observable<PostCommentResponse>)PatchProxy.accessDispatch(new Object[]{contentId, itemId, sourceType, new Integer(commentType), commentText}, this, changeQuickRedirect, false, 7639, new Class[]{String.class, String.class, String.class, int.class, String.class}, Observable.class);
        }else {
            // Passes the int commentType straight to postComment; the ids follow the same rule as
            // getComments.
            return Request.instance().requestData(this.getCommentApi().postComment(contentId, itemId, sourceType, commentType, commentText));
        }
    }


    public Observable<PostReplyResponse> postReply(String commentId, String replyId, String otherUserId, String sourceType, String contentId, String itemId, String commentText){
        if(PatchProxy.isSupport(new Object[]{commentId, replyId, otherUserId, sourceType, contentId, itemId, commentText}, this, changeQuickRedirect, false, 7640, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class)){
            return (Observable<PostReplyResponse>)PatchProxy.accessDispatch(new Object[]{commentId, replyId, otherUserId, sourceType, contentId, itemId, commentText}, this, changeQuickRedirect, false, 7640, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        }else {
            // Builds the request body field by field; otherUserId is stored as replyUserId.
            PostReplyRequest request = new PostReplyRequest();
            request.commentId = commentId;
            request.replyId = replyId;
            request.replyUserId = otherUserId;
            request.sourceType = sourceType;
            request.contentId = contentId;
            request.itemId = itemId;
            request.text = commentText;
            // Unlike the Request-based methods, this one sets its own threading: the network call
            // subscribes on the io scheduler, and results are delivered on the Android main
            // thread, so subscribers may update views directly.
            return LearningApi.postReply(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }


    public Observable<CommentRepliesEntity> getItemCommentReplies(String commentId, String itemId, Integer offset, Integer count){
        if(PatchProxy.isSupport(new Object[]{commentId, itemId, offset, count}, this, changeQuickRedirect, false, 7641, new Class[]{String.class, String.class, Integer.class, Integer.class}, Observable.class)){
            return (Observable<CommentRepliesEntity>)PatchProxy.accessDispatch(new Object[]{commentId, itemId, offset, count}, this, changeQuickRedirect, false, 7641, new Class[]{String.class, String.class, Integer.class, Integer.class}, Observable.class);
        }else {
            // Always item-scoped: it passes SOURCE_TYPE_ITEM with null in the content-id slot, the
            // same slot doActionOnContentComment fills with contentId.
            return Request.instance().requestData(this.getCommentApi().getReplies(commentId, SOURCE_TYPE_ITEM, null, itemId, offset, count));
        }

    }

    public Observable<CommentActionResponse> doActionOnItemComment(String commentId, String replyId, String userId, String itemId, String action){
        if(PatchProxy.isSupport(new Object[]{commentId, replyId, userId, itemId, action}, this, changeQuickRedirect, false, 7642, new Class[]{String.class, String.class, String.class, String.class, String.class}, Observable.class)){
            return (Observable<CommentActionResponse>)PatchProxy.accessDispatch(new Object[]{commentId, replyId, userId, itemId, action}, this, changeQuickRedirect, false, 7642, new Class[]{String.class, String.class, String.class, String.class, String.class}, Observable.class);
        }else {
            // Item actions can target a reply through replyId; the content-id slot is null.
            return Request.instance().requestData(this.getCommentApi().doAction(commentId, replyId, userId, SOURCE_TYPE_ITEM, null ,itemId, action));
        }
    }

    public Observable<CommentActionResponse> doActionOnContentComment(String commentId, String userId, String contentId, String action){
        if(PatchProxy.isSupport(new Object[]{commentId, userId, contentId, action}, this, changeQuickRedirect, false, 7643, new Class[]{String.class, String.class, String.class, String.class}, Observable.class)){
            return (Observable<CommentActionResponse>)PatchProxy.accessDispatch(new Object[]{commentId, userId, contentId, action}, this, changeQuickRedirect, false, 7643, new Class[]{String.class, String.class, String.class, String.class}, Observable.class);
        }else {
            // Content actions pass no replyId and no itemId, so they act by commentId alone.
            return Request.instance().requestData(this.getCommentApi().doAction(commentId, null, userId, SOURCE_TYPE_CONTENT, contentId, null, action));
        }
    }

    public Observable<CommentShareEntity> getCommentShareData(String commentId, int shareChannel){
        if(PatchProxy.isSupport(new Object[]{commentId, new Integer(shareChannel)}, this, changeQuickRedirect, false, 7644, new Class[]{String.class, int.class}, Observable.class)){
            return (Observable<CommentShareEntity>)PatchProxy.accessDispatch(new Object[]{commentId, new Integer(shareChannel)}, this, changeQuickRedirect, false, 7644, new Class[]{String.class, int.class}, Observable.class);
        }else {
            // shareChannel is forwarded unchanged with a fixed third argument of 1.
            return Request.instance().requestData(this.getCommentApi().getCommentShareData(commentId, shareChannel, 1));
        }
    }
}
