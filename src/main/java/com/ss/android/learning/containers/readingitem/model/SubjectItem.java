/*
 * Gson model for one card in the two-column subject grid: title, id, image URI and the gd_ext_json
 * value kept as raw text.
 */
package com.ss.android.learning.containers.readingitem.model;

import com.google.gson.annotations.SerializedName;

public final class SubjectItem {
    @SerializedName("title")
    public String title;
    @SerializedName("subject_id")
    public String subjectId;
    @SerializedName("img_uri")
    public String imgUri;
    @SerializedName("gd_ext_json")
    public String gdExtJson;
}
