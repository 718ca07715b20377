/*
 * Data for building a shared comment image, returned by getCommentShareData. String fields start
 * as empty strings, so a key missing from the JSON leaves "" rather than null. An explicit JSON
 * null still overwrites the default.
 */
package com.ss.android.learning.models.comment.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Desc 评论分享实体
 */
public class CommentShareEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("user_name")
    public String userName = "";
    @SerializedName("user_avatar_url")
    public String userAvatarUrl = "";
    @SerializedName("content_type")
    public int contentType;
    @SerializedName("content_id")
    public String contentId = "";
    @SerializedName("item_id")
    public String itemId = "";
    @SerializedName("content_title")
    public String contentTitle = "";
    @SerializedName("item_title")
    public String itemTitle = "";
    @SerializedName("content_author")
    public String contentAuthor = "";
    @SerializedName("cover_url")
    public String coverUrl = "";
    @SerializedName("score")
    public int score;
    @SerializedName("comment_text")
    public String commentText = "";
    @SerializedName("qr_code_url")
    public String qrCodeUrl = "";

    /**
     * Only contentType 1 counts as content. Any other value, including the default 0, returns
     * false.
     */
    public boolean isContent() {
        return this.contentType == 1;
    }

}
