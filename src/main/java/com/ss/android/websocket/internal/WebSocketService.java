package com.ss.android.websocket.internal;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.ss.android.websocket.ws.WebSocketInst;
import com.ss.android.websocket.ws.WebSocketStatus;
import com.ss.android.websocket.ws.input.OpenWSEvent;
import com.ss.android.websocket.ws.input.SendWSMsgEvent;
import com.ss.android.websocket.ws.output.WSFailEvent;
import com.ss.android.websocket.ws.output.WSHandShakeState;
import com.ss.android.websocket.ws.output.WSSendMsgFailEvent;
import com.ss.android.websocket.ws.output.WSStatusChangeEvent;
import com.ss.android.websocket.ws.polices.FailRetryPolicy;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Keeps the app's websocket channels, driven by events on the EventBus. The remote service the
 * channels lead to is not reachable here, so every open fails: the failure and the closed state are
 * posted, and the open is tried again after the interval the retry policy gives, until it gives a
 * negative one. Messages sent on a channel that is not open fail as unconnected.
 */
public class WebSocketService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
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
        super.onDestroy();
    }

    public void onEvent(final OpenWSEvent event) {
        EventBus bus = EventBus.getDefault();
        String url = event.getUrl();
        Log.w("WebSocketService", "open failed, remote service not reachable: " + buildUrl(event));
        bus.post(new WSStatusChangeEvent(url, WebSocketStatus.ConnectState.CONNECTING));
        WSHandShakeState state = WSHandShakeState.CONNECT_FAILED;
        bus.post(new WSFailEvent(url, state));
        bus.post(new WSStatusChangeEvent(url, WebSocketStatus.ConnectState.CLOSED));
        FailRetryPolicy policy = WebSocketInst.inst.getFailRetryPolicy();
        long interval = policy == null ? -1 : policy.getNextTryInterval(state);
        if (interval >= 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onEvent(event);
                }
            }, interval);
        }
    }

    public void onEvent(SendWSMsgEvent event) {
        EventBus.getDefault().post(new WSSendMsgFailEvent(event.getUrl(), event.getWSMsgHolder(), WSSendMsgFailEvent.FAIL_UNCONNECTED));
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
}
