/*
 * Gson model for one category in the reading column menu, with its name, item count and type.
 */
package com.ss.android.learning.containers.readingitem.model;

import androidx.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;

public class CategoryItem {
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("count")
    public int count;
    @SerializedName("category_type")
    public int categoryType;

    /**
     * Observable so data-bound item views update when the flag changes; both flags start false.
     */
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ObservableField<Boolean> checked = new ObservableField<>(false);
}
