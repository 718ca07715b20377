/*
 * Author data attached to a comment or reply. The id is a string, while isAuthor and type are
 * plain ints taken from the JSON.
 */
package com.ss.android.learning.models.comment.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Desc 评论用户信息
 */
public class CommentUser {

    @SerializedName("user_id")
    public String id;
    @SerializedName("user_name")
    public String name;
    @SerializedName("avatar_url")
    public String avatar;
    @SerializedName("is_author")
    public int isAuthor;
    @SerializedName("user_type")
    public int type;

}
