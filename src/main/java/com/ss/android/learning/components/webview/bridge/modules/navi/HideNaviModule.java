/*
 * Shows or hides the title bar of a WebViewActivity at the page's request. The change is posted to
 * the main thread, and any other host is refused.
 */
package com.ss.android.learning.components.webview.bridge.modules.navi;

import android.app.Activity;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * TTRNavi.hide: hides the page's title bar ("hide" false shows it again).
 */
public class HideNaviModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        // Defaults to true, so a call with no params hides the bar and only an explicit false
        // brings it back.
        final boolean hide = CommonGsonWrapper.JsonFields.getBoolean(params, "hide", true);
        final Activity activity = BridgeResult.getActivity(callback);
        // instanceof is also false for null, so a missing activity lands here too.
        if (!(activity instanceof WebViewActivity)) {
            return BridgeResult.observableFailure("not a web page");
        }
        // setNoHeader changes views, so it is posted to the main thread, and success is answered
        // before it runs.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                ((WebViewActivity) activity).setNoHeader(hide);
            }
        });
        return BridgeResult.observableSuccessEmpty();
    }
}
