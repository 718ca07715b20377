/*
 * Handles a page's request to pause playback or toggle it. It reads action and showDetail from the
 * parameters and posts the resulting command as a TextEvent on the message bus for its listeners.
 * It then updates the player view state and returns an empty success.
 */
package com.ss.android.learning.components.webview.bridge.modules.player;

import com.bytedance.common.utility.StringUtils;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.events.TextEvent;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.Observable;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;

public class PlayToggleModule extends AbstractBridgeModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject param, BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, 1878, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, 1878, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        // A missing action falls back to togglepause, and a missing showDetail falls back to true.
        String playToggle = CommonGsonWrapper.JsonFields.getString(param, "action", "togglepause");
        boolean showDetail = CommonGsonWrapper.JsonFields.getBoolean(param, "showDetail", true);
        // Only "pause" is passed on as is; any other action becomes a toggle
        String evt = StringUtils.equal(playToggle, "pause") ? playToggle : "togglepause";
        // For example, an action of resume is posted as togglepause.
        BusProvider.post(new TextEvent(evt));
        // The view update runs whatever the action was, with showDetail taken from the page.
        AudioPlayHelper.updatePlayerViewState(true, showDetail);
        return BridgeResult.observableSuccessEmpty();
    }
}
