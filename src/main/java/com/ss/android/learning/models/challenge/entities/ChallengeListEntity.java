/*
 * Gson holder that maps the response's "list" array onto challenge items.
 */
package com.ss.android.learning.models.challenge.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChallengeListEntity {
    @SerializedName("list")
    public List<ChallengeItemEntity> challenges;
}
