package com.ss.android.websocket.internal;

import com.squareup.wire.ProtoAdapter;

/**
 * Keeps the adapter that decodes frame payloads of the opened channels.
 */
public final class ProtoAdapterWrapper {
    private static ProtoAdapter payloadAdapter;

    public static void initWrapper(ProtoAdapter adapter) {
        payloadAdapter = adapter;
    }
}
