/*
 * Bridge call that shares straight to one platform named by the page, without showing the dialog.
 * The platform string is looked up in ShareActionMap, and only entries that are share types, the
 * two chat targets registered there, start a share. The share runs on the UI thread of the
 * activity hosting the web view. The page always gets an empty success result, whether or not a
 * share was started.
 */
package com.ss.android.learning.components.webview.bridge.modules.share;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.components.webview.models.ShareModel;
import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.utils.JsonUtils;

import com.bytedance.hybrid.bridge.BridgeHost;
import com.bytedance.hybrid.bridge.callback.BridgeCallback;

import io.reactivex.Observable;

public class SharePlatformModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        final ShareModel shareModel = JsonUtils.getGson().fromJson(params.toString(), ShareModel.class);
        // A missing or empty platform ends the call here with success and no share.
        if (TextUtils.isEmpty(shareModel.getPlatform())) {
            return BridgeResult.observableSuccessEmpty();
        }
        IAction shareAc = ShareActionMap.findAction(shareModel.getPlatform());
        // Names that map to dialog actions such as "saveImage" fail this check and are ignored, as
        // are unknown names.
        if (null != shareAc && shareAc instanceof IAction.ShareType) {
            final Activity activity = BridgeHost.findActivity(callback.getView());
            // The lookup result is copied into a final local so the anonymous Runnable below can
            // capture it.
            final IAction action = shareAc;
            if (null != activity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareFactory.createShareHandler(activity)
                                .setChannel(shareModel)
                                .doShare((IAction.ShareType) action);
                    }
                });
            }
            // Success is returned as soon as the share is queued on the UI thread, so it says
            // nothing about whether the share itself worked; a detached web view also gets
            // success.
            return BridgeResult.observableSuccessEmpty();
        } else {
            return BridgeResult.observableSuccessEmpty();
        }
    }
}
