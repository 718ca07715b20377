/*
 * Gson wrapper for one page of feed cards plus paging data; the list is read from either
 * content_list or content and starts as an empty list.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedContentListEntity {
    @SerializedName(alternate = {"content"}, value = "content_list")
    public List<FeedCommonInfoEntity> list = new ArrayList<>();

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("last_behot_time")
    public int lastBehotTime;

    @SerializedName("gd_ext_json")
    public String gdExtJson = "";
}
