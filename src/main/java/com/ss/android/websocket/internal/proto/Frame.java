package com.ss.android.websocket.internal.proto;

import com.ss.android.websocket.internal.IFrame;

/**
 * The wire frame of the websocket channel.
 */
public final class Frame implements IFrame {
    private final int method;
    private final byte[] payload;
    private final String payloadType;
    private final String payloadEncoding;

    public Frame(int method, byte[] payload, String payloadType, String payloadEncoding) {
        this.method = method;
        this.payload = payload;
        this.payloadType = payloadType;
        this.payloadEncoding = payloadEncoding;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String getPayloadType() {
        return payloadType;
    }

    @Override
    public String getPayloadEncoding() {
        return payloadEncoding;
    }

    /**
     * One header of a frame.
     */
    public static final class ExtendedEntry {
        public final String key;
        public final String value;

        public ExtendedEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
