package com.ss.android.learning.models.im.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to a mark-read request: the items the server could not mark.
 */
public class IMMarkReadResponseEntity {
    @SerializedName("error_items")
    public List<IMMarkReadItemEntity> errorItems;
}
