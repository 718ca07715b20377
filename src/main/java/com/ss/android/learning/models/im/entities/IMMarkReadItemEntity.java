package com.ss.android.learning.models.im.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One message marked as read in a conversation.
 */
public class IMMarkReadItemEntity {
    @SerializedName("conversation_id")
    public long conversationId;
    @SerializedName("msg_id")
    public long msgId;
}
