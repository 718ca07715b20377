package com.ss.android.learning.models.ebook.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a category's e-books; lastBehotTime is the cursor of the next page.
 */
public class EBookPageListEntity {
    @SerializedName("content")
    public List<EBookPageEntity> content;

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("last_behot_time")
    public String lastBehotTime;

    @SerializedName("gd_ext_json")
    public String gdExtJson;

    public List<EBookPageEntity> getContent() {
        if (content == null) {
            content = new ArrayList<>();
        }
        return content;
    }
}
