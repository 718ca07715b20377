/*
 * Gson wrapper for one page of subject items, plus the has_more flag and the last_behot_time int
 * sent with it.
 */
package com.ss.android.learning.containers.readingitem.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 专题列表模型
 */
public final class SubjectListResponse {
    @SerializedName("subject_list")
    public List<SubjectItem> subjectList;
    @SerializedName("last_behot_time")
    public int lastBehotTime;
    @SerializedName("has_more")
    public boolean hasMore;
}
