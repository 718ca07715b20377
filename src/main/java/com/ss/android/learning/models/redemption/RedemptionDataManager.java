/*
 * Implements RedemptionDataSource by sending a card number to the redemption service and returning
 * the response as an Observable. redeem obtains the api from getApi on each call, so no client or
 * result is kept between redemptions.
 */
package com.ss.android.learning.models.redemption;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.redemption.apis.IRedemptionApi;
import com.ss.android.learning.models.redemption.entities.RedemptionItemEntity;
import com.ss.android.learning.models.redemption.interfaces.RedemptionDataSource;

import io.reactivex.Observable;

public class RedemptionDataManager implements RedemptionDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<RedemptionItemEntity> redeem(@NonNull String cardNumber) {
        if (PatchProxy.isSupport(new Object[]{cardNumber}, this, changeQuickRedirect, false, 8085, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{cardNumber}, this, changeQuickRedirect, false, 8085, new Class[]{String.class}, Observable.class);
        }
        // No result is cached, so every call to redeem issues its own request.
        return Request.instance().requestData(getApi().redeem(cardNumber));
    }

    private IRedemptionApi getApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8086, new Class[0], IRedemptionApi.class)) {
            return (IRedemptionApi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8086, new Class[0], IRedemptionApi.class);
        }
        // The base URL comes from IRedemptionApi.HOST, not DomainConfig, and the interface is
        // created again on each call.
        return Request.instance().getClient(IRedemptionApi.HOST).create(IRedemptionApi.class);
    }
}
