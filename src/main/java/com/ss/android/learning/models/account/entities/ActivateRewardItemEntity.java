/*
 * Gson-mapped record of one activation reward item, read from snake_case JSON keys: content and
 * item ids, title, an integer reward status and a thumbnail URI map.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.annotations.SerializedName;
import com.ss.android.learning.models.course.entities.UriMapEntity;

public class ActivateRewardItemEntity {
    @SerializedName("content_id")
    private String contentId;
    @SerializedName("title")
    private String title;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("reward_status")
    private int rewardStatus;
    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap;
}
