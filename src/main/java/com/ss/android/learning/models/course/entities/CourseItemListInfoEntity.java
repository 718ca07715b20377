/*
 * Gson model for one page of course items: the total count, a boxed last_behot_time value that can
 * be null, and the item list.
 */
package com.ss.android.learning.models.course.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseItemListInfoEntity
{

    @SerializedName("total_items")
    public int itemTotal;

    @SerializedName("last_behot_time")
    public Long lastTime;

    @SerializedName("item")
    public List<CourseItemInfoEntity> items;

}
