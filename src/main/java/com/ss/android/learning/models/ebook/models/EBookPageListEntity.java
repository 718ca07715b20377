package com.ss.android.learning.models.ebook.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a label's e-books, from ebook_rank_list; the next page starts after last_behot_time.
 */
public class EBookPageListEntity {
    @SerializedName("content")
    public List<EBookPageEntity> list = new ArrayList<>();

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("last_behot_time")
    public String lastBehotTime;

    @SerializedName("gd_ext_json")
    public String gdExtJson;
}
