/*
 * Sets the current window's brightness at a web page's request. The "brightness" parameter is read
 * first, defaulting to 0.5, and then the callback's activity is required; with no activity the
 * call logs and fails. Otherwise the change is handed to the activity's UI thread, and an empty
 * success is returned that carries no confirmation of the applied value.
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
 * @Description 设置屏幕亮度
 */
public class SetScreenBrightnessBridge extends AbstractBridgeModule {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, quickRedirect, false, 1823, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, callback}, this, quickRedirect, false, 1823, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        Activity activity = BridgeResult.getActivity(callback);
        // Example: {"brightness": 0.8} gives 0.8 and a missing key gives 0.5; the double is
        // narrowed to float only inside the Runnable.
        double brightness = CommonGsonWrapper.JsonFields.getDouble(params, "brightness", 0.5d);
        // 2. 判空 activity
        if (activity == null) {
            AppLogger.error("SetScreenBrightnessBridgeMethod", "callWithObservable() activity is null, return");
            return BridgeResult.observableFailure("activity is null");
        }
        // 3. 设置当前窗口亮度
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1824, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1824, new Class[0], Void.TYPE);
                    return;
                }
                DeviceUtils.setScreenBrightness2(activity, (float) brightness);
            }
        });
        return BridgeResult.observableSuccessEmpty();
    }
}
