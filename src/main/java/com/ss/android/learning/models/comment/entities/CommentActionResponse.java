package com.ss.android.learning.models.comment.entities;

/**
 * Desc 评论点赞action接口返回
 */
public class CommentActionResponse {
}
