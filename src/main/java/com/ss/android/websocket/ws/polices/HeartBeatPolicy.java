package com.ss.android.websocket.ws.polices;

/**
 * How often an open channel sends a heartbeat.
 */
public interface HeartBeatPolicy {
    long getHeartBeatInterval();
}
