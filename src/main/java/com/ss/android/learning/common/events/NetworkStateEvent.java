/*
 * Immutable snapshot of network availability and type; isWifi compares the stored type with
 * TYPE_WIFI, so a type of -1 gives false.
 */
package com.ss.android.learning.common.events;

import android.net.ConnectivityManager;

/**
 * 网络连接状态发生变化的事件
 */
public class NetworkStateEvent {

    private boolean available;
    private int type;

    public NetworkStateEvent(boolean available, int type) {
        this.available = available;
        this.type = type;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isWifi() {
        return type == ConnectivityManager.TYPE_WIFI;
    }

}
