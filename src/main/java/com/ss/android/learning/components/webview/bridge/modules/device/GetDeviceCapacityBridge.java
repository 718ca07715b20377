/*
 * Answers a web page's bridge request with the value from DeviceUtils.getBatteryLevel, wrapped as
 * {"capacity": value} in a success Observable. It reads through the application context, so unlike
 * the brightness bridges it needs no Activity from the callback and its body has no failure
 * branch.
 */
package com.ss.android.learning.components.webview.bridge.modules.device;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.DeviceUtils;

import io.reactivex.Observable;

/**
 * @Description ：获取设备电量
 */
public class GetDeviceCapacityBridge extends AbstractBridgeModule {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        // If a patch is registered on quickRedirect, PatchProxy runs it in place of this body and
        // returns its Observable as is.
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, quickRedirect, false, 1820, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, callback}, this, quickRedirect, false, 1820, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        JsonObject result = CommonGsonWrapper.newJsonObject();
        result.addProperty("capacity", DeviceUtils.getBatteryLevel(LearningApplication.getInstance().getApplicationContext()));
        return BridgeResult.observableSuccess(result);
    }
}
