/*
 * Contract for redeeming a code and receiving the redeemed item as an Observable.
 */
package com.ss.android.learning.models.redemption.interfaces;

import com.ss.android.learning.models.redemption.entities.RedemptionItemEntity;

import io.reactivex.Observable;

public interface RedemptionDataSource {
    Observable<RedemptionItemEntity> redeem(String code);
}
