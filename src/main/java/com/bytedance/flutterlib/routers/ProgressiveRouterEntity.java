/*
 * Holds a path and a list of entry names, and maps each entry name to a RouteType in list order.
 */
package com.bytedance.flutterlib.routers;

import com.bytedance.flutterprogressiverouter.core.RouteType;

import java.util.ArrayList;
import java.util.List;

public class ProgressiveRouterEntity {
    private String path = "";
    private List<String> entries = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public List<String> getEntries() {
        return entries;
    }
    public List<RouteType> getTypes() {
        List<RouteType> types = new ArrayList<>();
        for (String entry : entries) {
            types.add(getType(entry));
        }
        return types;
    }

    /**
     * Only "flutter" maps to TYPE_FLUTTER; "webview" and any other name fall back to TYPE_WEBVIEW,
     * while a null name throws NullPointerException from the string switch.
     */
    public RouteType getType(String type) {
        switch (type) {
            case "flutter":
                return RouteType.TYPE_FLUTTER;
            case "webview":
                return RouteType.TYPE_WEBVIEW;
            default:
                return RouteType.TYPE_WEBVIEW;
        }
    }
}
