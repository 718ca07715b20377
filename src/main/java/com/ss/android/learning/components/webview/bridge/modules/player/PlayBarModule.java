/*
 * Lets a web page report where its play bar sits and whether it has one. It reads
 * playBarBottomOffset and hasPlayBar from the call's parameters and converts the offset into
 * pixels for the page's activity. Both values are then handed to the host through the callback as
 * a WebState, and the call returns an empty success.
 */
package com.ss.android.learning.components.webview.bridge.modules.player;

import android.app.Activity;

import com.bytedance.hybrid.bridge.BridgeHost;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.components.webview.state.WebState;
import com.ss.android.learning.utils.DimenUtils;

import io.reactivex.Observable;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;

public class PlayBarModule extends AbstractBridgeModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject param, BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, 1877, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, 1877, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        // Integer.MAX_VALUE marks a missing offset, which is why it is checked before any
        // conversion.
        int offset = CommonGsonWrapper.JsonFields.getInt(param, "playBarBottomOffset", Integer.MAX_VALUE);
        // A missing hasPlayBar stays null rather than false and is set on the WebState as null.
        Boolean enabled = CommonGsonWrapper.JsonFields.getBoolean(param, "hasPlayBar", (Boolean) null);

        Activity activity = BridgeHost.findActivity(callback.getWebView());
        int priority = offset;
        // Only an offset the page actually sent is converted from dp to pixels. A missing one
        // passes through as MAX_VALUE, so an offset of 0 is converted while an absent offset is
        // not.
        if (offset != Integer.MAX_VALUE) {
            priority = DimenUtils.dpToPx(activity, offset);
        }

        WebState state = new WebState();
        state.setPriority(priority);
        state.setEnabled(enabled);
        BridgeResult.dispatchCallback(callback, state);
        return BridgeResult.observableSuccessEmpty();
    }
}
