/*
 * Builds analytics events for the content detail page and sends them through EventTracker. Some
 * payloads are a JSONObject, optionally merged with an extra JSON string; others are a Bundle of
 * plain fields. The methods are static and keep no state apart from the redirect field. Each
 * JSON-based method catches JSONException and prints it, so a failure while building the payload
 * drops that event without reaching the caller.
 */
package com.ss.android.learning.containers.course.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentDetailAnalytics {
    /**
     * The static methods pass null instead of an instance when consulting PatchProxy with this
     * field.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Sends an event under the caller's name with content_id and a fixed page_type. entrance is
     * added only when non-empty, and extraStr is merged in last through JsonUtils.mergeJson.
     */
    public static void logContentDetailEntrance(String name, String id, String entrance, String extraStr) {
        if (PatchProxy.isSupport(new Object[]{name, id, entrance, extraStr}, null, quickRedirect, true, 3030, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, id, entrance, extraStr}, null, quickRedirect, true, 3030, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content_id", id);
            jsonObject.put("page_type", "content_detail");
            if (!TextUtils.isEmpty(entrance)) {
                jsonObject.put("entrance", entrance);
            }
            JsonUtils.mergeJson(jsonObject, extraStr);
            EventTracker.onEvent(name, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Position 0 logs nothing, and 4 is reported as info. Every other position is reported as
     * contents, because contents is also the initial value, so position 2 logs contents. extra is
     * merged into the payload before sending.
     */
    public static void logTabClick(String contentId, int tabPosition, String extra) {
        if (PatchProxy.isSupport(new Object[]{contentId, tabPosition, extra}, null, quickRedirect, true, 3031, new Class[]{String.class, int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, tabPosition, extra}, null, quickRedirect, true, 3031, new Class[]{String.class, int.class, String.class}, Void.TYPE);
            return;
        }

        if (tabPosition == 0) {
            return;
        }
        String tabName = "contents";
        switch (tabPosition) {
            case 1:
                tabName = "contents";
                break;
            case 4:
                tabName = "info";
                break;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content_id", contentId);
            jsonObject.put("tab_name", tabName);
            JsonUtils.mergeJson(jsonObject, extra);
            EventTracker.onEvent("content_detail_enter_tab", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bundle payload with the content and item ids only, and no page_type.
     */
    public static void logPlayIconClick(String contentId, String itemId) {
        if (PatchProxy.isSupport(new Object[]{contentId, itemId}, null, quickRedirect, true, 3032, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, itemId}, null, quickRedirect, true, 3032, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        bundle.putString("item_id", itemId);
        EventTracker.onEvent("click_play_icon", bundle);
    }

    /**
     * entrance is parsed as a JSON object and used as the base payload, so a string that is not a
     * JSON object throws and the event is dropped. content_id and page_type are put afterwards and
     * replace any same-named keys from it, and isOpen picks between the open and close event
     * names.
     */
    public static void logContentRenew(boolean isOpen, String contentId, String entrance) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0), contentId, entrance}, null, quickRedirect, true, 3033, new Class[]{boolean.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0), contentId, entrance}, null, quickRedirect, true, 3033, new Class[]{boolean.class, String.class, String.class}, Void.TYPE);
            return;
        }

        try {
            JSONObject jsonObject;
            if (!TextUtils.isEmpty(entrance)) {
                jsonObject = new JSONObject(entrance);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("content_id", contentId);
            jsonObject.put("page_type", "content_detail");
            EventTracker.onEvent(isOpen ? "content_renew_open" : "content_renew_close", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * content_type carries subType as an int, unconverted.
     */
    public static void logUnsubscribeClick(String contentId, int subType) {
        if (PatchProxy.isSupport(new Object[]{contentId, subType}, null, quickRedirect, true, 3034, new Class[]{String.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, subType}, null, quickRedirect, true, 3034, new Class[]{String.class, int.class}, Void.TYPE);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        bundle.putString("page_type", "content_detail");
        bundle.putInt("content_type", subType);
        EventTracker.onEvent("click_unsubscribe", bundle);
    }

    /**
     * Sends the same payload as the unsubscribe click, with isSuccess choosing the succeeded or
     * failed event name.
     */
    public static void logUnsubscribeResult(String contentId, int subType, boolean isSuccess) {
        if (PatchProxy.isSupport(new Object[]{contentId, subType, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 3035, new Class[]{String.class, int.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, subType, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 3035, new Class[]{String.class, int.class, boolean.class}, Void.TYPE);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        bundle.putString("page_type", "content_detail");
        bundle.putInt("content_type", subType);
        EventTracker.onEvent(isSuccess ? "click_unsubscribe_succeed" : "click_unsubscribe_failed", bundle);
    }

    /**
     * Same Bundle shape as the play-icon event, sent under the manuscript-button name.
     */
    public static void logManuscriptButtonClick(String contentId, String itemId) {
        if (PatchProxy.isSupport(new Object[]{contentId, itemId}, null, quickRedirect, true, 3036, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, itemId}, null, quickRedirect, true, 3036, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        bundle.putString("item_id", itemId);
        EventTracker.onEvent("click_manuscript_button", bundle);
    }
}
