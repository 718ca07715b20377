package com.ss.android.learning.models.im.ws;

import android.content.Context;

import com.bytedance.learning.customerservicesdk.models.im.common.event.OnReceiveImWsEvent;
import com.bytedance.learning.customerservicesdk.models.im.common.event.OnSendImWsEvent;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.models.im.common.IMConfig;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.messagebus.Subscriber;
import com.ss.android.websocket.ws.WebSocketInst;
import com.ss.android.websocket.ws.WebSocketStatus;
import com.ss.android.websocket.ws.input.CloseWSEvent;
import com.ss.android.websocket.ws.input.OpenWSEvent;
import com.ss.android.websocket.ws.input.OpenWSExtraParamsGetter;
import com.ss.android.websocket.ws.input.SendWSMsgEvent;
import com.ss.android.websocket.ws.input.WSMsgHolder;
import com.ss.android.websocket.ws.output.ReceivedMsgEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM message channel over the app's websocket library: connecting opens the channel with the
 * IM token (on the debug server, as the app's requests go there, when it uses one), the IM
 * messages it receives (parsed by WSParser) go on the message bus as OnReceiveImWsEvent, and the
 * frames the IM side sends (OnSendImWsEvent) go out on the channel.
 */
public class IMWSManager {
    private static final IMWSManager INSTANCE = new IMWSManager();

    private String url;
    private String token;

    public static IMWSManager getInstance() {
        return INSTANCE;
    }

    /** Opens the channel with this token, unless there is none or the channel is open or opening with it. */
    public synchronized void connectMessageWS(Context context, final String token) {
        LocalSettingDataManager settings = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        String channel = LocalEnvHelper.isLocalEnv() && settings.getUseDebugServer()
                ? "ws://" + settings.getTestDomainName() + "/ws/v2" : "wss://" + DomainConfig.getHost() + "/ws/v2";
        WebSocketInst.init(context);
        if (token == null || channel.equals(url) && token.equals(this.token)
                && WebSocketInst.inst.getWSConnectState(url) != WebSocketStatus.ConnectState.CLOSED) {
            return;
        }
        this.token = token;
        url = channel;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MessageBus.getInstance().register(this);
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
        if (url != null) {
            EventBus.getDefault().post(new CloseWSEvent(url));
        }
        url = null;
        MessageBus.getInstance().unregister(this);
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

    @Subscriber
    public void onSendImWs(OnSendImWsEvent event) {
        String channel = url;
        if (channel != null) {
            EventBus.getDefault().post(new SendWSMsgEvent(channel, new WSMsgHolder(channel, 0, 0, 0, event.frame.getMethod(),
                    event.frame.getPayload(), event.frame.getPayloadType(), event.frame.getPayloadEncoding(), null)));
        }
    }
}
