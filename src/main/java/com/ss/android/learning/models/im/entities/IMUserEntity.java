package com.ss.android.learning.models.im.entities;

import com.google.gson.annotations.SerializedName;

/**
 * An IM user as the chat room shows them: id and name.
 */
public class IMUserEntity {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("name")
    public String name;
}
