/*
 * Holds a daily free list as Gson reads it from JSON: the item entries, their shared content info,
 * a last_behot_time value and an extension JSON string. The accessors shield callers from parts
 * missing in the response.
 */
package com.ss.android.learning.models.course.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;

import java.util.ArrayList;
import java.util.List;

public final class DailyFreeListEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("item_list")
    public List<FeedFreeItemEntity> items;

    @SerializedName("content_info")
    public DailyFreeListCourseInfoEntity contentInfo;

    @SerializedName("last_behot_time")
    public int lastBehotTime;

    @SerializedName("gd_ext_json")
    public String extJson;

    /**
     * A missing item_list yields a new empty list on each call that is not stored in items, so
     * anything added to that result is lost.
     */
    public List<FeedFreeItemEntity> getItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7741, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7741, new Class[0], List.class);
        }
        if (items == null) {
            return new ArrayList<>(0);
        }
        return items;
    }

    /**
     * Both content getters return null when content_info was absent, rather than throwing.
     */
    public String getTitle() {
        return contentInfo == null ? null : contentInfo.title;
    }

    public String getContentId() {
        return contentInfo == null ? null : contentInfo.contentId;
    }
}
