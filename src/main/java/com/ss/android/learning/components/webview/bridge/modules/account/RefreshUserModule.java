/*
 * Answers a bridge call by refreshing the user's info through AccountDataManager and returning the
 * refreshed entity. refreshUserInfo(true) gives a stream of UserEntity, and each entity is turned
 * into JSON by BridgeResult.fromObject. The base class then reduces that stream to one response,
 * checked by err_no.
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
import com.ss.android.learning.models.account.entities.UserEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RefreshUserModule extends AbstractBridgeModule {

    /**
     * Used only by this class's own PatchProxy guard, apart from the base class's patchRedirect.
     */
    public static ChangeQuickRedirect patchRedirect7;

    @Override
    public Observable<JsonObject> fetchData(JsonObject jsonObject, BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, callback}, this, patchRedirect7, false, 1803, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{jsonObject, callback}, this, patchRedirect7, false, 1803, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        // The base class wraps this stream in a single-item Single, so the refresh must emit
        // exactly one entity. No entity or several entities end the call in an error, and a failed
        // refresh fails it the same way.
        return accountDataManager.refreshUserInfo(true).map(new Function<UserEntity, JsonObject>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public JsonObject apply(UserEntity userEntity) throws Exception {
                if (PatchProxy.isSupport(new Object[]{userEntity}, this, patchRedirect, false, 1804, new Class[]{UserEntity.class}, JsonObject.class)) {
                    return (JsonObject) PatchProxy.accessDispatch(new Object[]{userEntity}, this, patchRedirect, false, 1804, new Class[]{UserEntity.class}, JsonObject.class);
                }
                return BridgeResult.fromObject(userEntity);
            }
        });
    }
}
