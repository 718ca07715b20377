/*
 * Logs a click_play_history event with the fixed source recommend. It takes no arguments, so every
 * call sends the same payload. A JSON or tracking exception is printed and not rethrown.
 */
package com.ss.android.learning.containers.main.analytics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONObject;

public class PlayHistoryLogger {
    public static ChangeQuickRedirect quickRedirect;

    public static void logClickPlayHistory() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 3795, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 3795, new Class[0], Void.TYPE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", "recommend");
            EventTracker.logEvent("click_play_history", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
