package com.bytedance.learning.customerservicesdk.models.im.proto;

/**
 * A frame of the customer-service IM channel, as sent and received over its websocket.
 */
public final class IFrame {
    public final int method;
    public final String payloadType;
    public final String payloadEncoding;
    public final byte[] payload;

    public IFrame(int method, String payloadType, String payloadEncoding, byte[] payload) {
        this.method = method;
        this.payloadType = payloadType;
        this.payloadEncoding = payloadEncoding;
        this.payload = payload;
    }
}
