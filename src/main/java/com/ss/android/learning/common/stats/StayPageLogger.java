/*
 * Sends a stay_page event through EventTracker, built from optional extra JSON plus a group id, a
 * page type and a stay time.
 */
package com.ss.android.learning.common.stats;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import com.ss.android.learning.utils.EventTracker;

public class StayPageLogger {

    public static ChangeQuickRedirect quickRedirect;

    public static void logStayPage(String currentPageExtra, String groupId, String pageType, long pageStayTime) {
        if (PatchProxy.isSupport(new Object[]{currentPageExtra, groupId, pageType, new Long(pageStayTime)}, null, quickRedirect, true, 181, new Class[]{String.class, String.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentPageExtra, groupId, pageType, new Long(pageStayTime)}, null, quickRedirect, true, 181, new Class[]{String.class, String.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            // The extra JSON is the base, and the three fixed keys overwrite any keys with the
            // same names. For example, {"from":"feed"} with id "7", type "article" and time 3000
            // gives those four keys. Malformed extra JSON throws JSONException, so no event is
            // sent.
            JSONObject params = !TextUtils.isEmpty(currentPageExtra) ? new JSONObject(currentPageExtra) : new JSONObject();
            // A null groupId or pageType removes that key instead of storing null.
            params.put("group_id", groupId);
            params.put("page_type", pageType);
            params.put("stay_time", pageStayTime);
            EventTracker.onEvent("stay_page", params);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
