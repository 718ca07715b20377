/*
 * Sends enter_category and stay_category analytics events through EventTracker, carrying the
 * category name and id as JSON. Both methods skip logging when the name is empty and the id is 0.
 * They print and swallow any exception from building or sending the event.
 */
package com.ss.android.learning.containers.main.analytics;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONObject;

public class CategoryLogger {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * enter_type is always the constant open. The list activity calls this while reading its
     * intent.
     */
    public static void logEnterCategory(String categoryName, int categoryId) {
        if (PatchProxy.isSupport(new Object[]{categoryName, new Integer(categoryId)}, null, quickRedirect, true, 3793, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryName, new Integer(categoryId)}, null, quickRedirect, true, 3793, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Logged when either value identifies the category. For example, a null name with id 5 is
        // still sent.
        if (!StringUtils.isEmpty(categoryName) || categoryId != 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("category_name", categoryName);
                jsonObject.put("category_id", categoryId);
                jsonObject.put("enter_type", "open");
                EventTracker.logEvent("enter_category", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * stayTime is a millisecond duration from the caller, such as the gap between the list
     * activity's onResume and onPause.
     */
    public static void logStayCategory(String categoryName, int categoryId, long stayTime) {
        if (PatchProxy.isSupport(new Object[]{categoryName, new Integer(categoryId), new Long(stayTime)}, null, quickRedirect, true, 3794, new Class[]{String.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryName, new Integer(categoryId), new Long(stayTime)}, null, quickRedirect, true, 3794, new Class[]{String.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (!StringUtils.isEmpty(categoryName) || categoryId != 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("category_name", categoryName);
                jsonObject.put("category_id", categoryId);
                // Sent as a long number, not a string.
                jsonObject.put("stay_time", stayTime);
                EventTracker.logEvent("stay_category", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
