/*
 * Turns one websocket message into a protobuf message and back: ADAPTER writes a Frame's four
 * fields under their tags and reads them into a new Frame, and WebSocketService uses it for every
 * binary message it sends and receives.
 */
package com.ss.android.websocket.internal.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.websocket.internal.IFrame;

import java.io.IOException;

import okio.ByteString;

/**
 * The wire frame of the websocket channel: one binary websocket message, a protobuf message with
 * method (1), payload_type (2), payload_encoding (3) and payload (4).
 */
public final class Frame implements IFrame {
    /**
     * LENGTH_DELIMITED is the wire type a Frame takes when nested in another message; encodedSize
     * and encode must list the same fields, or the size will not match the bytes written.
     */
    public static final ProtoAdapter<Frame> ADAPTER = new ProtoAdapter<Frame>(FieldEncoding.LENGTH_DELIMITED, Frame.class) {
        @Override
        public int encodedSize(Frame frame) {
            return INT32.encodedSizeWithTag(1, frame.method) + STRING.encodedSizeWithTag(2, frame.payloadType)
                    + STRING.encodedSizeWithTag(3, frame.payloadEncoding) + BYTES.encodedSizeWithTag(4, payload(frame));
        }

        @Override
        public void encode(ProtoWriter writer, Frame frame) throws IOException {
            // Fields are written in tag order; Wire's encodeWithTag writes nothing for a null
            // value, so a null type, encoding or payload is left out of the message.
            INT32.encodeWithTag(writer, 1, frame.method);
            STRING.encodeWithTag(writer, 2, frame.payloadType);
            STRING.encodeWithTag(writer, 3, frame.payloadEncoding);
            BYTES.encodeWithTag(writer, 4, payload(frame));
        }

        @Override
        public Frame decode(ProtoReader reader) throws IOException {
            // Absent fields default to method 0, a null type and encoding, and an empty payload
            // rather than null, so getPayload on a decoded frame is never null.
            int method = 0;
            String type = null;
            String encoding = null;
            byte[] payload = new byte[0];
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    method = INT32.decode(reader);
                } else if (tag == 2) {
                    type = STRING.decode(reader);
                } else if (tag == 3) {
                    encoding = STRING.decode(reader);
                } else if (tag == 4) {
                    payload = BYTES.decode(reader).toByteArray();
                } else {
                    // Unknown tags are skipped, so frames that carry extra fields still decode.
                    reader.skip();
                }
            }
            reader.endMessage(token);
            return new Frame(method, payload, type, encoding);
        }

        // A null payload maps to a null ByteString, which the size and encode steps then treat as
        // an absent field.
        private ByteString payload(Frame frame) {
            return frame.payload == null ? null : ByteString.of(frame.payload);
        }
    };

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
