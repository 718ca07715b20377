/*
 * Exposes the bridge call "showAll", which reads a ShareModel from the call's JSON and opens a
 * share handler for the module's activity with it. The share result is wrapped in a ShareEvent.
 * The event is posted at once through mEventEmitter if it is set; otherwise it waits in
 * mMessageQueue.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.components.webview.events.ShareEvent;
import com.ss.android.learning.components.webview.models.ShareModel;
import com.ss.android.learning.utils.JsonUtils;

import org.json.JSONObject;

@BridgeModule("TTRShare")
public class TTRShare extends BaseBridgeModule {

    @BridgeMethod("showAll")
    public void showAll(JSONObject param) {
        // JsonUtils parses the parameter object, turned back into a string, as a ShareModel.
        ShareModel shareModel = JsonUtils.fromJson(param.toString(), ShareModel.class);
        ShareFactory.createShareHandler(mActivity.get())
                .setChannel(shareModel)
                .setListener(new ShareCallback() {

                    @Override
                    public void onResult(boolean success, String message) {
                        ShareEvent event = new ShareEvent(success, message);
                        if(mEventEmitter != null) {
                            mEventEmitter.post(event);
                        } else {
                            // With no emitter yet, the event is queued rather than dropped, so a
                            // late listener can still receive it.
                            mMessageQueue.add(event);
                        }
                    }
                })
                .show();
    }
}
