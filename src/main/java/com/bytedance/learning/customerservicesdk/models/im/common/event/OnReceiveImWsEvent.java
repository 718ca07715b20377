/*
 * Wraps one received websocket IFrame in an event object; the frame field is public and can be
 * reassigned.
 */
package com.bytedance.learning.customerservicesdk.models.im.common.event;

import androidx.annotation.Keep;

import com.ss.android.websocket.internal.IFrame;

@Keep
public class OnReceiveImWsEvent {
    public IFrame frame;

    public OnReceiveImWsEvent(IFrame iFrame) {
        frame = iFrame;
    }
}
