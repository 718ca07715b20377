/*
 * Gson wrapper for the feature_category_list array on a FeedBaseEntity; list has no initializer,
 * so it stays null when that key is absent.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FeedFeatureCategoryListEntity extends FeedBaseEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("feature_category_list")
    public List<FeedFeatureCategoryEntity> list;

    public List<FeedFeatureCategoryEntity> getList() {
        return this.list;
    }
}
