/*
 * Opens any router URL the page supplies, passing the string to Router unchanged.
 */
package com.ss.android.learning.components.webview.bridge.modules.navi;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.router.Router;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import io.reactivex.Observable;

/**
 * TTRNavi.route: opens the router "url" (e.g. //course?content_id=1) from the page.
 */
public class RouteNaviModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        String url = CommonGsonWrapper.JsonFields.getString(params, "url", null);
        Activity activity = BridgeResult.getActivity(callback);
        // A missing activity and a blank url give the same "url is empty" failure, so the message
        // does not tell them apart.
        if (activity == null || TextUtils.isEmpty(url)) {
            return BridgeResult.observableFailure("url is empty");
        }
        // No check is made that the route exists; the page hears success once open() returns.
        Router.buildRoute(activity, url).open();
        return BridgeResult.observableSuccessEmpty();
    }
}
