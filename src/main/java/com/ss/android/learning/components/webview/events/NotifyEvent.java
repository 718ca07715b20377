package com.ss.android.learning.components.webview.events;

import org.json.JSONObject;

/**
 * A page's notice to the app (TTRConfig.notify): its name, e.g. PurchaseGoodsSuccess, and data.
 */
public class NotifyEvent {
    private final String name;
    private final JSONObject data;

    public NotifyEvent(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public JSONObject getData() {
        return data;
    }
}
