/*
 * Pairs a bridge method name with its JSON params; both are set at construction and have no
 * setters.
 */
package com.ss.android.learning.components.webview.state;

import org.json.JSONObject;

public class BridgeCall {
    private String name;

    private JSONObject params;

    public BridgeCall(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public JSONObject getParams() {
        return params;
    }
}
