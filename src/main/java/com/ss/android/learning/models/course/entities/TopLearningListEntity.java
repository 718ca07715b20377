/*
 * Gson-mapped page of learning entries: a has_more flag, a raw JSON extension string and the list
 * of TopLearningItemEntity items.
 */
package com.ss.android.learning.models.course.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopLearningListEntity {
    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("gd_ext_json")
    public String gdExtJson;

    @SerializedName("learning_list")
    public List<TopLearningItemEntity> learningList;
}
