package com.ss.android.learning.models.ebook.models;

import com.google.gson.annotations.SerializedName;

/**
 * One e-book label (category) of the e-book category screen.
 */
public class EBookCategoryEntity {
    @SerializedName("label_id")
    public String labelId;

    @SerializedName("label_name")
    public String labelName;
}
