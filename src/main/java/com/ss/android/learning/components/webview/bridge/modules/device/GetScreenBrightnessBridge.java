/*
 * Reports the current screen brightness to a web page as {"brightness": value}, the float that
 * DeviceUtils.getScreenBrightness2 returns for the activity behind the bridge callback. Because
 * the reading is taken from an Activity, a callback without one yields a logged failure Observable
 * instead of a value.
 */
package com.ss.android.learning.components.webview.bridge.modules.device;

import android.app.Activity;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.DeviceUtils;

import io.reactivex.Observable;

/**
 * @Description 获取屏幕亮度
 */
public class GetScreenBrightnessBridge extends AbstractBridgeModule {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        // A patch registered on quickRedirect takes over the whole call when PatchProxy reports
        // support.
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, quickRedirect, false, 1821, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, callback}, this, quickRedirect, false, 1821, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        Activity activity = BridgeResult.getActivity(callback);
        // BridgeResult.getActivity may give null for this callback; the page then receives the
        // error message "activity is null" and no brightness is read.
        if (activity == null) {
            AppLogger.error("GetScreenBrightnessBridgeMethod", "callWithObservable() activity is null, return error");
            return BridgeResult.observableFailure("activity is null");
        }
        JsonObject res = CommonGsonWrapper.newJsonObject();
        // 2. 获取屏幕亮度
        float brightness = DeviceUtils.getScreenBrightness2(activity);
        // 3. 回调
        res.addProperty("brightness", brightness);
        return BridgeResult.observableSuccess(res);
    }
}
