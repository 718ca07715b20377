/*
 * Gson shape of a response whose category_list field holds the e-book labels.
 */
package com.ss.android.learning.models.ebook.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EBookCategoryListEntity {
    @SerializedName("category_list")
    public List<EBookCategoryEntity> categoryList;
}
