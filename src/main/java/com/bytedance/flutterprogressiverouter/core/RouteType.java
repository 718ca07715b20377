/*
 * Route kinds with fixed ids; routers are registered under these ids, and -1 reports no match.
 */
package com.bytedance.flutterprogressiverouter.core;

public enum RouteType {
    TYPE_UNKNOWN(-1),
    TYPE_WEBVIEW(1),
    TYPE_RN(2),
    TYPE_FLUTTER(3);

    private int typeID;

    RouteType(int id) {
        this.typeID = id;
    }

    public int getTypeID() {
        return typeID;
    }
}
