/*
 * Result of getTopComments: the top comments, the caller's own comment and the total comment count
 * for the content.
 */
package com.ss.android.learning.models.comment.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Desc 置顶评论信息
 */
public class TopCommentsEntity {
    @SerializedName("self_comment")
    public CommentEntity selfComment;
    @SerializedName("comments")
    public List<CommentEntity> comments;
    @SerializedName("comment_count")
    public int commentCount;
}
