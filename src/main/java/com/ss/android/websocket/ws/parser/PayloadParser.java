package com.ss.android.websocket.ws.parser;

import com.ss.android.websocket.internal.IFrame;

/**
 * Turns a received frame into the object the app handles, or null.
 */
public interface PayloadParser {
    Object parse(IFrame frame);
}
