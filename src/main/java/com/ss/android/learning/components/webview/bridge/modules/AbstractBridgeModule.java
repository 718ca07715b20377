/*
 * Base for bridge methods whose work is an Observable of JSON. Subclasses implement fetchData, and
 * invoke turns its output into the single BridgeResponse the bridge expects. The emitted object is
 * read as an envelope: err_no 0 means success, and any other value becomes an error carrying
 * err_msg.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import android.annotation.SuppressLint;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.api.BridgeMethod;
import com.bytedance.hybrid.bridge.models.BridgeResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public abstract class AbstractBridgeModule implements BridgeMethod {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returning null makes invoke answer with BridgeResponse.fromJson(null) instead of running a
     * stream.
     */
    public abstract Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback);

    @Override
    @SuppressLint("CheckResult")
    public Single<BridgeResponse> invoke(final BridgeCallback callback, JsonObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{callback, jsonObject}, this, patchRedirect, false, 1800, new Class[]{BridgeCallback.class, JsonObject.class}, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{callback, jsonObject}, this, patchRedirect, false, 1800, new Class[]{BridgeCallback.class, JsonObject.class}, Single.class);
        }
        final JsonObject params = jsonObject.getAsJsonObject();
        final Observable<JsonObject> dataObservable = fetchData(params, callback);
        if (dataObservable != null) {
            // Single.fromObservable needs exactly one item, so an empty source or a source with
            // more than one emission ends the Single in an error.
            return Single.fromObservable(dataObservable).map(new Function<JsonObject, BridgeResponse>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public BridgeResponse apply(JsonObject jsonObject) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{jsonObject}, this, patchRedirect, false, 1801, new Class[]{JsonObject.class}, BridgeResponse.class)) {
                        return (BridgeResponse) PatchProxy.accessDispatch(new Object[]{jsonObject}, this, patchRedirect, false, 1801, new Class[]{JsonObject.class}, BridgeResponse.class);
                    }
                    JsonElement errNo = jsonObject.get("err_no");
                    // A missing err_no counts as -1, so an object without it is an error. For
                    // example, {"err_no":3,"err_msg":"x"} gives error("x"), while {"err_no":0}
                    // returns the whole object as a success.
                    int errNoInt = errNo == null ? -1 : errNo.getAsInt();
                    if (errNoInt == 0) {
                        return BridgeResponse.success(jsonObject);
                    }
                    JsonElement errMsg = jsonObject.get("err_msg");
                    // A missing err_msg gives an empty error message.
                    String errMsgStr = errMsg == null ? "" : errMsg.getAsString();
                    return BridgeResponse.error(errMsgStr);
                }
            });
        }
        return BridgeResponse.fromJson((JsonElement) null);
    }
}
