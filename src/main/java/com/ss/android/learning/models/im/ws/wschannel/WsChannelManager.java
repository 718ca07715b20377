package com.ss.android.learning.models.im.ws.wschannel;

import android.content.Context;

import com.ss.android.websocket.ws.WebSocketInst;

/**
 * The app's long connection: sets up the websocket library once and starts its service, which
 * opens connections when asked by OpenWSEvent.
 */
public class WsChannelManager {
    private static final WsChannelManager INSTANCE = new WsChannelManager();

    public static WsChannelManager inst() {
        return INSTANCE;
    }

    public void init(Context context) {
        WebSocketInst.init(context);
        WebSocketInst.inst.startService();
    }
}
