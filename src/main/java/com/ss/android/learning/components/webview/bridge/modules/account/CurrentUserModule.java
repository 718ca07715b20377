/*
 * Answers a bridge call with the account's current user. fetchData gets AccountDataManager from
 * ServiceManager and wraps the result of getCurrentUser with BridgeResult.observableFromObject.
 * The base class then maps that result into a response according to its err_no field.
 */
package com.ss.android.learning.components.webview.bridge.modules.account;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.account.AccountDataManager;

import io.reactivex.Observable;

public class CurrentUserModule extends AbstractBridgeModule {

    /**
     * Read only by this class's own PatchProxy guard, separate from the base class's
     * patchRedirect.
     */
    public static ChangeQuickRedirect patchRedirect6;

    @Override
    public Observable<JsonObject> fetchData(JsonObject jsonObject, BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, callback}, this, patchRedirect6, false, 1802, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{jsonObject, callback}, this, patchRedirect6, false, 1802, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        // The request parameters and callback are not used; every call returns the user as it
        // stands when fetchData runs.
        return BridgeResult.observableFromObject(accountDataManager.getCurrentUser());
    }
}
