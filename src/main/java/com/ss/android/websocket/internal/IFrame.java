package com.ss.android.websocket.internal;

/**
 * A frame of the websocket channel: its method and its payload with type and encoding.
 */
public interface IFrame {
    int getMethod();

    byte[] getPayload();

    String getPayloadType();

    String getPayloadEncoding();
}
