/*
 * Event holding a single colour int, set only through the constructor or of. The of factory builds
 * the same object as the constructor unless a patch redirects it.
 */
package com.ss.android.learning.models.rank.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 传递首条榜单的颜色，展示背景
 */

public class FirstRankEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Never reassigned after construction, so every receiver of the same event reads the same
     * colour.
     */
    private int colorRgb;

    public FirstRankEvent(int colorRgb) {
        this.colorRgb = colorRgb;
    }

    public static FirstRankEvent of(int colorRgb) {
        if (PatchProxy.isSupport(new Object[]{colorRgb}, null, changeQuickRedirect, true, 8084, new Class[]{Integer.TYPE}, FirstRankEvent.class)) {
            return (FirstRankEvent) PatchProxy.accessDispatch(new Object[]{new Integer(colorRgb)}, null, changeQuickRedirect, true, 8084, new Class[]{Integer.TYPE}, FirstRankEvent.class);
        }
        return new FirstRankEvent(colorRgb);

    }

    public int getColorRgb() {
        return colorRgb;
    }
}
