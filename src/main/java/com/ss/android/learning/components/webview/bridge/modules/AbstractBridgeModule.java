package com.ss.android.learning.components.webview.bridge.modules;

import android.annotation.SuppressLint;

import com.bytedance.hybrid.bridge.c.b;
import com.bytedance.hybrid.bridge.c.e;
import com.bytedance.hybrid.bridge.models.a_2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public abstract class AbstractBridgeModule implements e {

    public static ChangeQuickRedirect patchRedirect;

    public abstract Observable<JsonObject> fetchData(JsonObject params, b callback);

    @Override
    @SuppressLint("CheckResult")
    public Single<a_2> a(final b callback, JsonObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{callback, jsonObject}, this, patchRedirect, false, 1800, new Class[]{b.class, JsonObject.class}, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{callback, jsonObject}, this, patchRedirect, false, 1800, new Class[]{b.class, JsonObject.class}, Single.class);
        }
        final JsonObject params = jsonObject.getAsJsonObject();
        final Observable<JsonObject> dataObservable = fetchData(params, callback);
        if (dataObservable != null) {
            return Single.fromObservable(dataObservable).map(new Function<JsonObject, a_2>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public a_2 apply(JsonObject jsonObject) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{jsonObject}, this, patchRedirect, false, 1801, new Class[]{JsonObject.class}, a_2.class)) {
                        return (a_2) PatchProxy.accessDispatch(new Object[]{jsonObject}, this, patchRedirect, false, 1801, new Class[]{JsonObject.class}, a_2.class);
                    }
                    JsonElement errNo = jsonObject.get("err_no");
                    int errNoInt = errNo == null ? -1 : errNo.getAsInt();
                    if (errNoInt == 0) {
                        return a_2.a(jsonObject);
                    }
                    JsonElement errMsg = jsonObject.get("err_msg");
                    String errMsgStr = errMsg == null ? "" : errMsg.getAsString();
                    return a_2.a(errMsgStr);
                }
            });
        }
        return a_2.b((JsonElement) null);
    }
}
