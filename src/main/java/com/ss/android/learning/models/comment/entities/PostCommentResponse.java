/*
 * Holds the id the server assigns to a newly posted comment.
 */
package com.ss.android.learning.models.comment.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Desc 发表评论接口返回
 */
public class PostCommentResponse {
    @SerializedName("id")
    public String commentId;
}
