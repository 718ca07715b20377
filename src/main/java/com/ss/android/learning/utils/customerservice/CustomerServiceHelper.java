/*
 * Tracks how many times a title alert pop-up window has been shown, using an integer counter in
 * the private "customerService" preferences. shouldShowPopWindow allows the window while the
 * counter is below 2. incrementPopWindowTimes adds one after a showing, and disablePopWindow sets
 * the counter straight to 2. Each method first offers the call to PatchProxy and runs its own body
 * only when no patch takes it.
 */
package com.ss.android.learning.utils.customerservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;

public class CustomerServiceHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String prefsName = "customerService";

    public static boolean shouldShowPopWindow() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8832, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8832, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A missing key reads as 0, so a new install returns true; after two increments the count
        // is 2 and this returns false.
        if (LearningApplication.initVersionAndChannel().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("key_title_alert_pop_window_times_shown", 0) < 2) {
            return true;
        }
        return false;
    }

    public static void incrementPopWindowTimes() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8833, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8833, new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences sharedSp = LearningApplication.initVersionAndChannel().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        int timesShown = sharedSp.getInt("key_title_alert_pop_window_times_shown", 0);
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // following shouldShowPopWindow already sees the new count.
        sharedSp.edit().putInt("key_title_alert_pop_window_times_shown", timesShown + 1).apply();
    }

    public static void disablePopWindow() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8834, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8834, new Class[0], Void.TYPE);
            return;
        }
        // Writing 2 reaches the limit checked in shouldShowPopWindow, so no further showing is
        // allowed whatever the count was.
        LearningApplication.initVersionAndChannel().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt("key_title_alert_pop_window_times_shown", 2).apply();
    }
}
