/*
 * Passes opening and logging values supplied by the page to the hosting WebViewActivity. Four
 * parameters are read with defaults, bundled into a WebOpenParams and handed to setShareInfo, but
 * only when the callback's activity is a WebViewActivity; a null or any other activity is skipped.
 * Every path through the body returns null rather than an Observable.
 */
package com.ss.android.learning.components.webview.bridge.modules.page;

import android.app.Activity;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.components.webview.state.WebOpenParams;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;

import io.reactivex.Observable;

/**
 * 把页面传来的参数交给当前的 WebViewActivity
 */
public class ShowWebViewBridge extends AbstractBridgeModule {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, quickRedirect, false, 1819, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, callback}, this, quickRedirect, false, 1819, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        boolean show = CommonGsonWrapper.JsonFields.getBoolean(params, "show", false);
        String enterFrom = CommonGsonWrapper.JsonFields.getString(params, "enterfrom", null);
        // The string under "param" goes into logParams, while the "logParams" key holds a JSON
        // object serialized into logString; keep this crossing in mind when changing keys.
        String logParams = CommonGsonWrapper.JsonFields.getString(params, "param", null);
        JsonObject logJson = CommonGsonWrapper.JsonFields.getJsonObject(params, "logParams");
        String logString = logJson != null ? logJson.toString() : null;
        Activity activity = BridgeResult.getActivity(callback);
        // instanceof is false for null, so a missing activity needs no separate check.
        if (activity instanceof WebViewActivity) {
            WebOpenParams webOpenParams = new WebOpenParams(show, enterFrom, logParams, logString);
            ((WebViewActivity) activity).setShareInfo(webOpenParams);
        }
        return null;
    }
}
