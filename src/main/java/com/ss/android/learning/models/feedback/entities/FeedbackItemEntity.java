package com.ss.android.learning.models.feedback.entities;

import com.google.gson.annotations.SerializedName;

/**
 * The newest reply to the user's feedback: its id and publish time in seconds.
 */
public class FeedbackItemEntity {
    @SerializedName("id")
    public long id;

    @SerializedName("pub_date")
    public long pubDate;
}
