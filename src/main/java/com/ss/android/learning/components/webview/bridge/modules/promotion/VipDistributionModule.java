/*
 * Passes the current VIP distribution activity to a web page. fetchData ignores its parameters and
 * returns the data manager's observable. That observable is mapped so that each
 * VipDistributionEntity it emits becomes a JsonObject through BridgeResult.fromObject. Errors from
 * the data manager pass through the map unchanged to the bridge.
 */
package com.ss.android.learning.components.webview.bridge.modules.promotion;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.promotionactivity.PromotionActivityDataManager;
import com.ss.android.learning.models.promotionactivity.entities.VipDistributionEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;

public class VipDistributionModule extends AbstractBridgeModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The data manager is resolved from ServiceManager once, when the module is created, and is
     * reused for every call.
     */
    private PromotionActivityDataManager promotionManager = ServiceManager.getService(PromotionActivityDataManager.class);

    @Override
    public Observable<JsonObject> fetchData(JsonObject param, BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, 1879, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, 1879, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        // The conversion runs once for each emitted entity, after the bridge subscribes to the
        // returned observable.
        return promotionManager.getVipDistributionActivity().map(new Function<VipDistributionEntity, JsonObject>() {
            @Override
            public JsonObject apply(VipDistributionEntity vipDistributionEntity) throws Exception {
                // The mapping function has its own patch check, so it can be replaced separately
                // from fetchData.
                if (PatchProxy.isSupport(new Object[]{vipDistributionEntity}, this, changeQuickRedirect, false, 1880, new Class[]{VipDistributionEntity.class}, JsonObject.class)) {
                    return (JsonObject) PatchProxy.accessDispatch(new Object[]{vipDistributionEntity}, this, changeQuickRedirect, false, 1880, new Class[]{VipDistributionEntity.class}, JsonObject.class);
                }
                return BridgeResult.fromObject(vipDistributionEntity);
            }
        });
    }
}
