package com.ss.android.websocket.internal;

/**
 * A frame received on a websocket: method, payload and the payload's type and encoding.
 */
public interface IFrame {
    int getMethod();

    byte[] getPayload();

    String getPayloadType();

    String getPayloadEncoding();
}
