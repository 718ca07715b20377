/*
 * Lazy-loading presenter for the purchased-list tab. It loads only once a tab name is set, and
 * when the visible time is ready it reports how long the tab stayed on screen.
 */
package com.ss.android.learning.containers.subscribe.tracking;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.main.presenter.LazyLoadPresenter;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONObject;

/**
 * @description: 已购列表页面
 */
public class PurchasedTabPage extends LazyLoadPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * While null, shouldSkipLoad returns true and loading is skipped.
     */
    protected String tabName;

    @Override
    public boolean shouldSkipLoad() {
        if (tabName != null) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibleDurationReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4706, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4706, new Class[0], Void.TYPE);
            return;
        }
        // Super runs first, then a purchased_stay_tab event is sent with the tab name and the
        // inherited visibleDuration as stay_time.
        super.onVisibleDurationReady();
        try {
            JSONObject object = new JSONObject();
            object.put("tab_name", this.tabName);
            object.put("stay_time", this.visibleDuration);
            EventTracker.onEvent("purchased_stay_tab", object);
        } catch (Exception e) {
            // Any exception while building or sending the event is printed and swallowed, so a
            // tracking failure does not propagate out of this callback.
            e.printStackTrace();
        }
    }
}
