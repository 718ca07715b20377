/*
 * Static helpers that turn a logParams JSON string into an event payload and send it through
 * EventTracker under a fixed event name. Each helper parses the string afresh. Any failure while
 * parsing or sending is printed and swallowed, so callers never see an exception, and a bad string
 * just means that event is not sent.
 */
package com.ss.android.learning.containers.purchasedvip.tracking;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONObject;

/**
 * 数据上报操作类。
 */
public class PurchasedVipTracker {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * 上报点击事件。
     */
    public static void sendClickEvent(String logParams) {
        if (PatchProxy.isSupport(new Object[]{logParams}, null, changeRedirect, true, 5078, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logParams}, null, changeRedirect, true, 5078, new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            // If logParams cannot be parsed, the exception is raised before sendEvent, so no click
            // event goes out.
            EventTracker.sendEvent("click_become_free_vip_button", new JSONObject(logParams));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报弹窗展示事件。
     */
    public static void sendPopupShowEvent(String logParams) {
        if (PatchProxy.isSupport(new Object[]{logParams}, null, changeRedirect, true, 5079, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logParams}, null, changeRedirect, true, 5079, new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            // Called from the dialog's show(), so this fires once per show, including repeat shows
            // of a reused dialog.
            EventTracker.sendEvent("become_free_vip_popup_show", new JSONObject(logParams));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报弹窗关闭事件。
     */
    public static void sendPopupCloseEvent(String closePosition, String logParams) {
        if (PatchProxy.isSupport(new Object[]{closePosition, logParams}, null, changeRedirect, true, 5080, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{closePosition, logParams}, null, changeRedirect, true, 5080, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            // Any close_position key already in logParams is replaced. Example: {"a":1} with
            // close_button sends {"a":1,"close_position":"close_button"}.
            JSONObject jsonObject = new JSONObject(logParams);
            jsonObject.put("close_position", closePosition);
            EventTracker.sendEvent("become_free_vip_popup_close", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
