package com.ss.android.websocket.ws.output;

import com.ss.android.websocket.ws.WebSocketStatus;

/**
 * Posted when a channel's state changes; a null status means the channel is gone.
 */
public final class WSStatusChangeEvent {
    public final String url;
    public final WebSocketStatus.ConnectState status;

    public WSStatusChangeEvent(String url, WebSocketStatus.ConnectState status) {
        this.url = url;
        this.status = status;
    }
}
