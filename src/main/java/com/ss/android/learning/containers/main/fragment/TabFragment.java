/*
 * Measures how long a main-screen tab stays visible and logs it as a stay_tab event. The timing
 * state is static, so every tab fragment shares one start time and one tab name. setTabName sets
 * the name that is sent. resetStartTime restarts the clock, and onTabVisibilityChanged(false)
 * calls reportStayTime, which logs the elapsed time and restarts the clock. Subclasses supply
 * onTabStateChanged from TabStateListener.
 */
package com.ss.android.learning.containers.main.fragment;

import com.kymjs.themvp.view.IDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.fragments.AbsFragment;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONObject;

public abstract class TabFragment<T extends IDelegate> extends AbsFragment<T> implements TabStateListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set when the class loads, so a report made before any reset counts from that moment.
     */
    static long tabStartTime = System.currentTimeMillis();
    /**
     * Stays null until setTabName is called; org.json's put with a null value leaves tab_name out
     * of the event.
     */
    static String tabName;

    public void onTabVisibilityChanged(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 3869, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 3869, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (!visible) {
            // Reports time since the last report or reset, e.g. reset at 10000 ms and left at
            // 13500 ms gives stay_time 3500.
            reportStayTime();
        }
    }

    public static void reportStayTime() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 3870, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 3870, new Class[0], Void.TYPE);
            return;
        }
        long end = System.currentTimeMillis();
        final long stayTime = end - tabStartTime;
        // The clock restarts before the JSON is built, so a failed log still begins a new
        // interval.
        tabStartTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tab_name", tabName);
            jsonObject.put("stay_time", stayTime);
            EventTracker.logEvent("stay_tab", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTabName(String tabName) {
        TabFragment.tabName = tabName;
    }

    public static void resetStartTime() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 3871, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 3871, new Class[0], Void.TYPE);
            return;
        }
        tabStartTime = System.currentTimeMillis();
    }
}
