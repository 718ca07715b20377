// Stand-in for Flutter's v1 embedding (io.flutter.view.FlutterView). No Dart engine draws into it,
// so it shows an empty view. As the messenger of its channels it plays the Dart side's part: a
// message sent on a channel is handed to the handler set for that channel, and its reply comes back.
package io.flutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class FlutterView extends View implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    public FlutterView(Context context) {
        this(context, null, null);
    }

    public FlutterView(Context context, AttributeSet attrs, FlutterNativeView nativeView) {
        super(context, attrs);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        handler.onMessage(message, callback != null ? callback : new BinaryReply() {
            @Override
            public void reply(ByteBuffer reply) {
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Releases the view: no channel's handler is kept after it. */
    public void destroy() {
        handlers.clear();
    }

    public interface Provider {
        FlutterView getFlutterView();
    }
}
