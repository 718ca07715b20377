/*
 * Stand-in for the vendor debug event forwarder (com.ss.android.common.util.EventsSender, not
 * served): holds the debug host and switch set from the debug menu; AppLog marks each event it logs
 * with the host while the switch is on. Nothing is sent.
 */
package com.ss.android.common.util;

public final class EventsSender {
    private static final EventsSender INSTANCE = new EventsSender();

    private volatile String host = "";
    private volatile boolean enabled;

    private EventsSender() {
    }

    public static EventsSender inst() {
        return INSTANCE;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setSenderEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSenderEnable() {
        return enabled;
    }
}
