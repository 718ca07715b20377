/*
 * Gson-mapped model for one part of a recommended feed, holding its item list, cell type, open
 * URL, category fields and title, with plain getters.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedRecommendPartEntity {
    /**
     * Gson fills the list from either the card key or the upgrade_card key.
     */
    @SerializedName(value = "card", alternate = "upgrade_card")
    public List<FeedRecommendItemEntity> items;

    @SerializedName("cell_type")
    public int cellType;

    @SerializedName("open_url")
    public String openUrl;

    /**
     * Boxed Integer, so a missing category_id stays null instead of 0.
     */
    @SerializedName("category_id")
    public Integer categoryId;

    @SerializedName("category_name")
    public String categoryName;

    public String title;

    public String getOpenUrl() {
        return openUrl;
    }

    public boolean isTypeReadForYou() {
        return cellType == 12;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCategoryId() {
        return categoryId;
    }
}
