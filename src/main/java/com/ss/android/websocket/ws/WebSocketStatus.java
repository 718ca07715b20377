package com.ss.android.websocket.ws;

/**
 * States of a websocket channel.
 */
public final class WebSocketStatus {
    public enum ConnectState {
        CONNECTING, CONNECTED, CLOSED
    }
}
