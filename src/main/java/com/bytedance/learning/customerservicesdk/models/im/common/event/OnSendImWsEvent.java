/*
 * Wraps one outgoing websocket IFrame in an event object, in the same form as the receive event.
 */
package com.bytedance.learning.customerservicesdk.models.im.common.event;

import androidx.annotation.Keep;

import com.ss.android.websocket.internal.IFrame;

@Keep
public class OnSendImWsEvent {
    public IFrame frame;

    public OnSendImWsEvent(IFrame iFrame) {
        frame = iFrame;
    }
}
