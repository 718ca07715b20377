package com.ss.android.learning.models.ebook.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An e-book label: one tab of the category screen.
 */
public class EBookCategoryEntity implements Serializable {
    @SerializedName("label_id")
    public String labelId;

    @SerializedName("label_name")
    public String labelName;
}
