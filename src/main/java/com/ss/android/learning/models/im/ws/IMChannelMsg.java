package com.ss.android.learning.models.im.ws;

import com.ss.android.websocket.internal.IFrame;

/**
 * An IM message received on the websocket channel, as WSParser copies it from the frame.
 */
public class IMChannelMsg implements IFrame {
    private int method;
    private byte[] payload;
    private String payloadType;
    private String payloadEncoding;

    @Override
    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public String getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(String payloadType) {
        this.payloadType = payloadType;
    }

    @Override
    public String getPayloadEncoding() {
        return payloadEncoding;
    }

    public void setPayloadEncoding(String payloadEncoding) {
        this.payloadEncoding = payloadEncoding;
    }
}
