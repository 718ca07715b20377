/*
 * One page of comments returned by getComments, plus the caller's own comment. Use offset and
 * count to request the next page while hasMore is true.
 */
package com.ss.android.learning.models.comment.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Desc 评论列表信息
 */
public class CommentListEntity {
    @SerializedName("self_comment")
    public CommentEntity selfComment;
    @SerializedName("comments")
    public List<CommentEntity> comments;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("offset")
    public int offset;
    @SerializedName("count")
    public int count;

}
