/*
 * Linear search that maps an item id to its row index in the daily-free screen's mixed list of
 * items, returning -1 when no row matches.
 */
package com.ss.android.learning.containers.dailyFree.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.dailyFree.models.DailyFreeItemViewModel;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;

import java.util.List;

/**
 * Stateless helper; its only field is the patch redirect.
 */
public class DailyFreeItemFinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 在列表中找到itemId对应的item所在位置，找不到时返回-1
     */
    public static int indexOfItemId(String itemId, List<Object> items) {
        if (PatchProxy.isSupport(new Object[]{itemId, items}, null, changeQuickRedirect, true, 3198, new Class[]{String.class, List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{itemId, items}, null, changeQuickRedirect, true, 3198, new Class[]{String.class, List.class}, Integer.TYPE)).intValue();
        }
        // A null or empty list returns -1 without scanning.
        if (items == null || items.size() == 0) {
            return -1;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            FeedFreeItemEntity entity;
            Object item = items.get(i);
            // Only DailyFreeItemViewModel entries with a non-null entity are compared, so other
            // row types are passed over. The first match wins: an id at positions 2 and 5 returns
            // 2.
            if ((item instanceof DailyFreeItemViewModel) && (entity = ((DailyFreeItemViewModel) item).getEntity()) != null && entity.getItemId().equals(itemId)) {
                return i;
            }
        }
        return -1;
    }
}
