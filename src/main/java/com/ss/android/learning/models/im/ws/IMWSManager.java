package com.ss.android.learning.models.im.ws;

import android.content.Context;

import com.bytedance.learning.customerservicesdk.models.im.common.event.OnReceiveImWsEvent;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.models.im.common.IMConfig;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.websocket.ws.WebSocketInst;
import com.ss.android.websocket.ws.WebSocketStatus;
import com.ss.android.websocket.ws.input.OpenWSEvent;
import com.ss.android.websocket.ws.input.OpenWSExtraParamsGetter;
import com.ss.android.websocket.ws.output.ReceivedMsgEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM message channel over the app's websocket library: connecting opens the channel with the
 * IM token, and the IM messages it receives (parsed by WSParser) go on the message bus as
 * OnReceiveImWsEvent.
 */
public class IMWSManager {
    private static final IMWSManager INSTANCE = new IMWSManager();

    private String url;

    public static IMWSManager getInstance() {
        return INSTANCE;
    }

    public synchronized void connectMessageWS(Context context, final String token) {
        WebSocketInst.init(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        url = "wss://" + DomainConfig.getHost() + "/ws/v2";
        EventBus.getDefault().post(new OpenWSEvent(url, new WSParser(), new OpenWSExtraParamsGetter() {
            @Override
            public Map<String, String> getExtraParams() {
                Map<String, String> params = new HashMap<>();
                String aid = String.valueOf(IMConfig.getIMAid());
                String deviceId = AppLog.getDeviceId();
                params.put("aid", aid);
                params.put("device_id", deviceId);
                params.put("token", token);
                params.put("access_key", WebSocketInst.getAccessKey(aid, deviceId, token));
                return params;
            }
        }));
    }

    public synchronized void disConnectMessageWS() {
        url = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public synchronized boolean isWsConnected() {
        return url != null && WebSocketInst.inst != null
                && WebSocketInst.inst.getWSConnectState(url) == WebSocketStatus.ConnectState.CONNECTED;
    }

    public void onEvent(ReceivedMsgEvent event) {
        if (event.getUrl().equals(url) && event.getObject() instanceof IMChannelMsg) {
            MessageBus.getInstance().post(new OnReceiveImWsEvent((IMChannelMsg) event.getObject()));
        }
    }
}
