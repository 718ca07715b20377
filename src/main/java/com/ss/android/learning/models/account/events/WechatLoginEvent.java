/*
 * Immutable event wrapping the WeChat SDK's SendAuth.Resp so the auth response can be passed on to
 * listeners.
 */
package com.ss.android.learning.models.account.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WechatLoginEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SendAuth.Resp mResponse;

    public WechatLoginEvent(SendAuth.Resp response) {
        this.mResponse = response;
    }

    public SendAuth.Resp getResponse() {
        return this.mResponse;
    }
}
