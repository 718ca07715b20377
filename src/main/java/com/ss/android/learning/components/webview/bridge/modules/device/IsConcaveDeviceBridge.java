/*
 * Tells a web page whether the device screen has a notch, returning {"isConcaveDevice": value}
 * with the value from NotchUtils.hasNotch. The check uses the application context, so it does not
 * depend on the callback's activity, and the body below has only a success path.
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
import com.ss.android.learning.utils.NotchUtils;

import io.reactivex.Observable;

/**
 * @Description ：判断是否为刘海屏
 */
public class IsConcaveDeviceBridge extends AbstractBridgeModule {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        // When PatchProxy reports support for the patch on quickRedirect, that patch produces the
        // result and the notch check is skipped.
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, quickRedirect, false, 1822, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, callback}, this, quickRedirect, false, 1822, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        JsonObject result = CommonGsonWrapper.newJsonObject();
        result.addProperty("isConcaveDevice", NotchUtils.hasNotch(LearningApplication.getInstance().getApplicationContext()));
        return BridgeResult.observableSuccess(result);
    }
}
