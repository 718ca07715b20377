/*
 * Read-only Gson-mapped category entry with image URI, category name, English name, count and
 * numeric type. It has no setters, so the fields are filled only by deserialization and read
 * through plain getters.
 */
package com.ss.android.learning.models.category.models;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public final class CourseCategoryItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("img_uri")
    private String imgUrl;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("en_category_name")
    private String enCategoryName;

    /**
     * Numeric fields stay 0 when the JSON omits them.
     */
    @SerializedName("count")
    private int count;

    @SerializedName("category_type")
    private int categoryType;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getEnCategoryName() {
        return enCategoryName;
    }

    public int getCount() {
        return count;
    }

    public int getCategoryType() {
        return categoryType;
    }
}
