/*
 * Gson target for the play response: main and backup playback URLs, a token and the resource id,
 * each filled from its JSON key.
 */
package com.ss.android.learning.models.resource.entities;

import com.google.gson.annotations.SerializedName;

public class ResourcePlayEntity {
    @SerializedName(value = "main_url")
    public String playUrl;
    @SerializedName(value = "backup_url")
    public String backupUrl;
    public String token;
    @SerializedName(value = "resource_id")
    public String resourceId;
}
