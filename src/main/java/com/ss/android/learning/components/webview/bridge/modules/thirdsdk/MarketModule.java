package com.ss.android.learning.components.webview.bridge.modules.thirdsdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import io.reactivex.Observable;

/**
 * TTRThirdSDK.market: opens the app store page of "packageName" (this app by default).
 */
public class MarketModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        Activity activity = BridgeResult.getActivity(callback);
        if (activity == null) {
            return BridgeResult.observableFailure("no page");
        }
        // Falls back to the host app's own package, so an empty payload opens this app's listing.
        String packageName = CommonGsonWrapper.JsonFields.getString(params, "packageName", activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when no installed app handles the market
        // scheme. It is turned into a failure answer instead of escaping the bridge call.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return BridgeResult.observableFailure("no app store");
        }
        return BridgeResult.observableSuccessEmpty();
    }
}
