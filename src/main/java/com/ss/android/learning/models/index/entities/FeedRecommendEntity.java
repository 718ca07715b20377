/*
 * Page of recommendation cells. cell_list is left as raw Gson JsonElement trees, and turning those
 * into typed items is left to the caller. last_behot_time and has_more sit alongside them.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedRecommendEntity {

    @SerializedName("last_behot_time")
    public int lastBehotTime;

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("cell_list")
    public List<JsonElement> content=new ArrayList<>();
}
