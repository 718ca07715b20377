/*
 * Gson model for a pair of neighbouring item ids, after_item_id and before_item_id, both kept as
 * strings.
 */
package com.ss.android.learning.models.course.entities;

import com.google.gson.annotations.SerializedName;

public class CourseItemInfoItemList
{

    @SerializedName("after_item_id")
    public String afterItemId;

    @SerializedName("before_item_id")
    public String beforeItemId;

}
