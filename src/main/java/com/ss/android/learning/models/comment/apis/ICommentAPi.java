/*
 * Declares the comment service's HTTP endpoints for a retrofit2 client: posting, comment actions,
 * top comments, paged comment and reply lists, and share-image data. Each method returns an
 * unexecuted Call whose body is a BaseResponse wrapping one of the comment entity classes, so the
 * caller must execute or enqueue it. Paged lists are driven by the offset and count query values,
 * which the list and reply entities return together with has_more to seed the next request.
 */
package com.ss.android.learning.models.comment.apis;

import androidx.annotation.Nullable;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.comment.entities.CommentActionResponse;
import com.ss.android.learning.models.comment.entities.CommentListEntity;
import com.ss.android.learning.models.comment.entities.CommentRepliesEntity;
import com.ss.android.learning.models.comment.entities.CommentShareEntity;
import com.ss.android.learning.models.comment.entities.PostCommentResponse;
import com.ss.android.learning.models.comment.entities.TopCommentsEntity;

public interface ICommentAPi {

    /**
     * Sent as a form-encoded POST. The action string chooses what is done to the comment or reply
     * named by commentId and replyId, and the response type declares no fields.
     */
    @FormUrlEncoded
    @POST("/learning/comment/v1/action/")
    Call<BaseResponse<CommentActionResponse>> doAction(
            @Field("comment_id") String commentId,
            @Field("reply_id") String replyId,
            @Field("comment_type") String commentType,
            @Field("source_type") String sourceType,
            @Field("content_id") String contentId,
            @Field("item_id") String itemId,
            @Field("action") String action);

    /**
     * Fetches the top comments and the total comment count for one content id.
     */
    @GET("/learning/comment/v1/top_comments/")
    Call<BaseResponse<TopCommentsEntity>> getTopComments(
            @Query("content_id") String contentId);

    /**
     * To page through comments, pass the offset and count from the previous CommentListEntity and
     * stop once hasMore is false.
     */
    @GET("/learning/comment/v1/get_comments/")
    Call<BaseResponse<CommentListEntity>> getComments(
            @Query("content_id") String contentId,
            @Query("item_id") String itemId,
            @Query("type") String type,
            @Query("offset") Integer offset,
            @Query("count") Integer count);

    /**
     * Pages the same way as getComments, but is scoped to the replies under one parent commentId.
     */
    @GET("/learning/comment/v1/get_replys/")
    Call<BaseResponse<CommentRepliesEntity>> getReplies(
            @Query("comment_id") String commentId,
            @Query("source_type") String sourceType,
            @Query("content_id") String contentId,
            @Query("item_id") String itemId,
            @Query("offset") Integer offset,
            @Query("count") Integer count);

    /**
     * Both type and genByClient are primitive ints, so a value is always sent for each.
     */
    @GET("/learning/comment/v1/get_share_image/")
    Call<BaseResponse<CommentShareEntity>> getCommentShareData(
            @Query("comment_id") String commentId,
            @Query("source_type") int type,
            @Query("gen_by_client") int genByClient);

    /**
     * The response carries only the new comment's id. Because score is a primitive int, a score
     * value is always sent.
     */
    @FormUrlEncoded
    @POST("/learning/comment/v1/post_comment/")
    Call<BaseResponse<PostCommentResponse>> postComment(
            @Field("content_id") @Nullable String contentId,
            @Field("item_id") @Nullable String itemId,
            @Field("text") String text,
            @Field("score") @Nullable int score,
            @Field("type") String type);

}
