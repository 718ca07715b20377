// Stand-in for Flutter's v1 embedding (io.flutter.plugin.common.MethodChannel): a named channel of
// method calls over a BinaryMessenger, encoded with its codec. A call's handler gets the decoded
// call and a Result whose answer goes back encoded as an envelope.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)), new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(ByteBuffer reply) {
                if (callback == null) {
                    return;
                }
                if (reply == null) {
                    callback.notImplemented();
                    return;
                }
                try {
                    callback.success(codec.decodeEnvelope(reply));
                } catch (FlutterException e) {
                    callback.error(e.code, e.getMessage(), e.details);
                }
            }
        });
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(ByteBuffer message, final BinaryMessenger.BinaryReply reply) {
                MethodCall call;
                try {
                    call = codec.decodeMethodCall(message);
                } catch (RuntimeException e) {
                    reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                    return;
                }
                // An exception thrown by the handler escapes to the messenger's caller in this
                // stub, whereas Flutter's MethodChannel catches it and replies with an "error"
                // envelope.
                handler.onMethodCall(call, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(codec.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
