/*
 * Holds one comment or reply as Gson maps it from the comment endpoints, including its author and
 * the user it replies to. Text read through getText or written through setText has carriage
 * returns turned into line feeds. Each of the three methods first offers its call to a PatchProxy
 * redirect before running its own body.
 */
package com.ss.android.learning.models.comment.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Desc 评论实体
 */
public class CommentEntity {
    /**
     * Every method below consults this hook first. When PatchProxy reports support for the
     * method's id, the redirected result is returned and the local logic is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("ctime")
    public long ctime;
    @SerializedName("score")
    public int score;
    @SerializedName("id")
    public String id;
    @SerializedName("comment_id_str")
    public String commentIdStr;
    @SerializedName("target_id")
    public String targetId;
    @SerializedName("reply_id")
    public String replyId;
    @SerializedName("reply_to_comment_id")
    public String replyToCommentId;
    @SerializedName("reply_to_reply_id")
    public String replyToReplyId;
    @SerializedName("text")
    public String text;
    @SerializedName("digg_count")
    public int diggCount;
    @SerializedName("bury_count")
    public int buryCount;
    @SerializedName("reply_count")
    public int replyCount;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("status")
    public String status;
    @SerializedName("user_info")
    public CommentUser user;
    @SerializedName("user_digg")
    public boolean userDigg;
    @SerializedName("reply_to_user_info")
    public CommentUser replyToUser;
    public boolean hightlight;

    /**
     * Gson writes the text field directly without calling setText, so the conversion is repeated
     * on read. For example, "a\r\nb" comes back as "a\n\nb", and null or empty text is returned
     * unchanged.
     */
    public String getText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7645, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7645, new Class[0], String.class);
        } else if (!TextUtils.isEmpty(this.text)) {
            return this.text.replaceAll("\\r", "\n");
        } else {
            return this.text;
        }
    }

    /**
     * Stores the text already converted, so a later read through getText finds no carriage
     * returns.
     */
    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 7646, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 7646, new Class[]{String.class}, void.class);
            return;
        }
        this.text = text;
        if (!TextUtils.isEmpty(this.text)) {
            this.text = this.text.replaceAll("\\r", "\n");
        }
    }

    /**
     * A comment counts as a reply when reply_id or reply_to_comment_id is non-empty. When both are
     * null or empty, it is a top-level comment.
     */
    public boolean isReply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7647, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7647, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return !TextUtils.isEmpty(this.replyId) || !TextUtils.isEmpty(this.replyToCommentId);
    }

}
