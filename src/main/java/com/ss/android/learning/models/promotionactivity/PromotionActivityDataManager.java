/*
 * Fetches the VIP distribution activity from the server and keeps the result in memory, so later
 * calls on the same instance replay it without a request. getApi creates the service interface on
 * the client for HOST. getVipDistributionActivity passes that call through Request.requestData and
 * stores each emitted entity via doOnNext. The cache is per instance and is filled only once a
 * returned Observable is subscribed and emits, so two calls made before that both go to the
 * network.
 */
package com.ss.android.learning.models.promotionactivity;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.promotionactivity.apis.IPromotionActivity;
import com.ss.android.learning.models.promotionactivity.entities.VipDistributionEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class PromotionActivityDataManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private VipDistributionEntity mVipDistributionEntity;

    /**
     * Read once when the class is initialised, so every api built here uses the base URL in effect
     * at that moment.
     */
    private static final String HOST = DomainConfig.getBaseUrl();

    private IPromotionActivity getApi() {
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // body below is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8075, new Class[0], IPromotionActivity.class)) {
            return (IPromotionActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8075, new Class[0], IPromotionActivity.class);
        }
        // Nothing is stored, so each call asks getClient(HOST) again and creates a new interface
        // instance.
        return Request.instance().getClient(HOST).create(IPromotionActivity.class);
    }

    public Observable<VipDistributionEntity> getVipDistributionActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8076, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8076, new Class[0], Observable.class);
        }
        // A cached entity is replayed at once and no request is made, even if its activity window
        // has since closed.
        if (mVipDistributionEntity != null) {
            return Observable.just(mVipDistributionEntity);
        }
        return Request.instance()
                .requestData(getApi().getVipDistributionActivity())
                .doOnNext(new Consumer<VipDistributionEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(VipDistributionEntity vipDistributionEntity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{vipDistributionEntity}, this, changeQuickRedirect, false, 8077, new Class[]{VipDistributionEntity.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{vipDistributionEntity}, this, changeQuickRedirect, false, 8077, new Class[]{VipDistributionEntity.class}, void.class);
                            return;
                        }
                        // Only emissions fill the cache; an error or a stream that never emits
                        // leaves it null, so the next call requests again.
                        mVipDistributionEntity = vipDistributionEntity;
                    }
                });
    }
}
