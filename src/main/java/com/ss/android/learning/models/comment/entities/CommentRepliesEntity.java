/*
 * One page of replies returned by getReplies, read from the JSON key "replys". Use offset, count
 * and hasMore to request the next page.
 */
package com.ss.android.learning.models.comment.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Desc 评论回复列表信息
 */
public class CommentRepliesEntity  {
    @SerializedName("replys")
    public List<CommentEntity> replies;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("offset")
    public int offset;
    @SerializedName("count")
    public int count;
}
