/*
 * Fetches coupon data through the ICoupon endpoints: the new-user coupon detail, the coupon popup
 * detail, and claiming a coupon by template id. Each public method builds a fresh ICoupon client
 * against HOST and passes its call to Request.requestData, which turns it into an Observable of
 * the payload type. Every method first gives a Robust hot patch the chance to replace its body.
 */
package com.ss.android.learning.models.trade;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.models.trade.apis.ICoupon;
import com.ss.android.learning.models.trade.entities.CouponDetailEntity;
import com.ss.android.learning.models.trade.entities.FreshCouponDetailEntity;

import io.reactivex.Observable;

/**
 * 优惠券数据提供管理类
 */
public class CouponDataManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once from DomainConfig when the class is initialized, so later changes to what
     * getBaseUrl returns do not reach these clients.
     */
    public static final String HOST = DomainConfig.getBaseUrl();

    public ICoupon getCouponApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8242, new Class[0], ICoupon.class)) {
            return (ICoupon) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8242, new Class[0], ICoupon.class);
        } else {
            return Request.instance().getClient(HOST).create(ICoupon.class);
        }
    }

    public Observable<FreshCouponDetailEntity> getFreshCouponDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8243, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8243, new Class[0], Observable.class);
        } else {
            return Request.instance().requestData(getCouponApi().getFreshCouponDetail());
        }
    }

    /**
     * 获取优惠券详情
     */
    public Observable<CouponDetailEntity> getCouponDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8244, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8244, new Class[0], Observable.class);
        } else {
            // popup_test defaults to 0. Only in a local environment does the local
            // coupon-popup-consume setting choose it: true sends 0 and false sends 1. For example,
            // a local environment with consume turned off requests popup_test=1.
            int switchFlag = 0;
            if (LocalEnvHelper.isLocalEnv()) {
                LocalSettingDataManager settingDm = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
                switchFlag = settingDm.getCouponPopupConsume() ? 0 : 1;
            }
            return Request.instance().requestData(getCouponApi().getCouponDetail(switchFlag));
        }
    }

    /**
     * 领取优惠券
     *
     * @param couponTemplateId 优惠券id
     */
    public Observable<Object> receiveCoupon(String couponTemplateId) {
        if (PatchProxy.isSupport(new Object[]{couponTemplateId}, this, changeQuickRedirect, false, 8245, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{couponTemplateId}, this, changeQuickRedirect, false, 8245, new Class[]{String.class}, Observable.class);
        } else {
            // The template id is sent as a form field in a POST, and the resulting Observable's
            // payload is typed only as Object.
            return Request.instance().requestData(getCouponApi().receiveCoupon(couponTemplateId));
        }
    }
}
