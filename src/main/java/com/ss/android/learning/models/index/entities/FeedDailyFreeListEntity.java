/*
 * Gson shape for a daily free course list, with its items, item counts, title and plan flag.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

import java.util.List;

@Deprecated
public class FeedDailyFreeListEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static int FEED_DAILY_FREE_PLAN_B_VALUE = 1;

    @SerializedName("item")
    public List<CourseItemInfoEntity> items;
    @SerializedName("free_item_count")
    public Integer freeItemCount;
    @SerializedName("free_item_display_count")
    public Integer freeItemDisplayCount;
    /**
     * Raw flag that isPlanB turns into a boolean, true only for 1; e.g. 0 or 2 give false.
     */
    @SerializedName("is_plan_b")
    public int isPlanB;
    public String title;

    public boolean isPlanB() {
        return this.isPlanB == FEED_DAILY_FREE_PLAN_B_VALUE;
    }
}
