package com.ss.android.websocket.internal;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.ss.android.websocket.internal.proto.Frame;
import com.ss.android.websocket.ws.WebSocketInst;
import com.ss.android.websocket.ws.WebSocketStatus;
import com.ss.android.websocket.ws.input.CloseWSEvent;
import com.ss.android.websocket.ws.input.OpenWSEvent;
import com.ss.android.websocket.ws.input.SendWSMsgEvent;
import com.ss.android.websocket.ws.input.WSMsgHolder;
import com.ss.android.websocket.ws.output.ReceivedMsgEvent;
import com.ss.android.websocket.ws.output.WSFailEvent;
import com.ss.android.websocket.ws.output.WSHandShakeState;
import com.ss.android.websocket.ws.output.WSSendMsgFailEvent;
import com.ss.android.websocket.ws.output.WSStatusChangeEvent;
import com.ss.android.websocket.ws.polices.FailRetryPolicy;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Keeps the app's websocket channels, one per url, driven by events on the EventBus: an
 * OpenWSEvent opens its url (with its extra query parameters) over OkHttp, replacing a channel
 * already kept for that url; each state change is posted as a WSStatusChangeEvent, each binary
 * message is read as a Frame and posted as a ReceivedMsgEvent with what the channel's parser makes
 * of it, a CloseWSEvent closes its url's channel for good, and a failed open or a broken channel
 * posts a WSFailEvent and is opened again after the interval the retry policy gives, until it
 * gives a negative one. A SendWSMsgEvent goes out as a
 * Frame on its url's channel (queued while it is being opened), or fails as unconnected when the
 * url has none or it failed. Events are posted on the main thread.
 */
public class WebSocketService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Channel> channels = new HashMap<>();
    private OkHttpClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        client = new OkHttpClient.Builder()
                .pingInterval(WebSocketInst.inst.getHeartBeatPolicy().getHeartBeatInterval(), TimeUnit.MILLISECONDS)
                .build();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        for (Channel channel : channels.values()) {
            channel.socket.cancel();
            EventBus.getDefault().post(new WSStatusChangeEvent(channel.event.getUrl(), WebSocketStatus.ConnectState.CLOSED));
        }
        channels.clear();
        super.onDestroy();
    }

    public void onEventMainThread(OpenWSEvent event) {
        Channel old = channels.remove(event.getUrl());
        if (old != null) {
            old.socket.cancel();
        }
        open(new Channel(event));
    }

    public void onEventMainThread(CloseWSEvent event) {
        Channel channel = channels.remove(event.getUrl());
        if (channel != null) {
            channel.socket.cancel();
            EventBus.getDefault().post(new WSStatusChangeEvent(event.getUrl(), WebSocketStatus.ConnectState.CLOSED));
        }
    }

    public void onEventMainThread(SendWSMsgEvent event) {
        Channel channel = channels.get(event.getUrl());
        WSMsgHolder holder = event.getWSMsgHolder();
        if (channel == null || channel.failed) {
            EventBus.getDefault().post(new WSSendMsgFailEvent(event.getUrl(), holder, WSSendMsgFailEvent.FAIL_UNCONNECTED));
            return;
        }
        Frame frame = new Frame(holder.getMethod(), holder.getPayload(), holder.getPayloadType(), holder.getPayloadEncoding());
        if (!channel.socket.send(ByteString.of(Frame.ADAPTER.encode(frame)))) {
            EventBus.getDefault().post(new WSSendMsgFailEvent(event.getUrl(), holder, WSSendMsgFailEvent.FAIL_INTERNAL_ERROR));
        }
    }

    private void open(Channel channel) {
        String url = channel.event.getUrl();
        channels.put(url, channel);
        EventBus.getDefault().post(new WSStatusChangeEvent(url, WebSocketStatus.ConnectState.CONNECTING));
        channel.socket = client.newWebSocket(new Request.Builder().url(buildUrl(channel.event)).build(), channel);
    }

    /** The channel failed: told, closed, and opened again when the retry policy says so. */
    private void fail(final Channel channel) {
        String url = channel.event.getUrl();
        WSHandShakeState state = WSHandShakeState.CONNECT_FAILED;
        EventBus.getDefault().post(new WSFailEvent(url, state));
        EventBus.getDefault().post(new WSStatusChangeEvent(url, WebSocketStatus.ConnectState.CLOSED));
        FailRetryPolicy policy = WebSocketInst.inst.getFailRetryPolicy();
        long interval = policy == null ? -1 : policy.getNextTryInterval(state);
        if (interval >= 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (channels.get(channel.event.getUrl()) == channel) {
                        open(new Channel(channel.event));
                    }
                }
            }, interval);
        }
    }

    private static String buildUrl(OpenWSEvent event) {
        if (event.getOpenWSExtraParamsGetter() == null) {
            return event.getUrl();
        }
        Uri.Builder builder = Uri.parse(event.getUrl()).buildUpon();
        Map<String, String> params = event.getOpenWSExtraParamsGetter().getExtraParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.toString();
    }

    /** One opened url; its socket's callbacks come on OkHttp's threads and are handled on the main thread. */
    private final class Channel extends WebSocketListener {
        final OpenWSEvent event;
        WebSocket socket;
        boolean failed;

        Channel(OpenWSEvent event) {
            this.event = event;
        }

        private void onMain(final Runnable action) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A channel replaced by a newer open of its url is no longer heard.
                    if (channels.get(event.getUrl()) == Channel.this) {
                        action.run();
                    }
                }
            });
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    FailRetryPolicy policy = WebSocketInst.inst.getFailRetryPolicy();
                    if (policy != null) {
                        policy.reset();
                    }
                    EventBus.getDefault().post(new WSStatusChangeEvent(event.getUrl(), WebSocketStatus.ConnectState.CONNECTED));
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            final Frame frame;
            try {
                frame = Frame.ADAPTER.decode(bytes.toByteArray());
            } catch (IOException e) {
                Log.w("WebSocketService", "unreadable frame on " + event.getUrl(), e);
                return;
            }
            final Object parsed = event.getPayloadParser() == null ? null : event.getPayloadParser().parse(frame);
            onMain(new Runnable() {
                @Override
                public void run() {
                    ReceivedMsgEvent received = new ReceivedMsgEvent(event.getUrl(), frame.getPayload(), parsed);
                    received.setMethod(frame.getMethod());
                    EventBus.getDefault().post(received);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    channels.remove(event.getUrl());
                    EventBus.getDefault().post(new WSStatusChangeEvent(event.getUrl(), WebSocketStatus.ConnectState.CLOSED));
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.w("WebSocketService", "channel failed: " + event.getUrl() + (response != null ? " (" + response.code() + ")" : ""), t);
            onMain(new Runnable() {
                @Override
                public void run() {
                    failed = true;
                    fail(Channel.this);
                }
            });
        }
    }
}
