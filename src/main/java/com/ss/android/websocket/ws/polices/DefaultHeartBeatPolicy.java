/*
 * Gives a fixed heartbeat interval of 30,000 milliseconds.
 */
package com.ss.android.websocket.ws.polices;

/**
 * A heartbeat every 30 seconds.
 */
public class DefaultHeartBeatPolicy implements HeartBeatPolicy {
    @Override
    public long getHeartBeatInterval() {
        return 30 * 1000;
    }
}
