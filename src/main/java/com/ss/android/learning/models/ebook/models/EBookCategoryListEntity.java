package com.ss.android.learning.models.ebook.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-book labels, from get_ebook_labels.
 */
public class EBookCategoryListEntity {
    @SerializedName("category_list")
    public List<EBookCategoryEntity> categoryList = new ArrayList<>();
}
