package com.ss.android.websocket.ws.input;

import java.util.Map;

/**
 * Query parameters added to a channel's url each time it is opened.
 */
public interface OpenWSExtraParamsGetter {
    Map<String, String> getExtraParams();
}
