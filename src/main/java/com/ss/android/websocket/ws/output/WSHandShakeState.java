package com.ss.android.websocket.ws.output;

/**
 * Why opening a channel failed.
 */
public enum WSHandShakeState {
    CONNECT_FAILED
}
