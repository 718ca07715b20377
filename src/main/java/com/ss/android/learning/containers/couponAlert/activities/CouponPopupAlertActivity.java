/*
 * Opens the "//couponPopup" coupon alert through the shared pop window manager. checkCouponAlert
 * attaches the static PopWindow and fetches coupon detail. It marks the window ready with the
 * coupon when showAlert is true, and cancels it otherwise or on error. When the manager calls
 * handleShow, the window routes to this activity with the coupon as JSON, and the base class reads
 * it. onDestroy closes the window so the manager can move on.
 */
package com.ss.android.learning.containers.couponAlert.activities;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.bytedance.router.h;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.popwindowmanager.PopWindow;
import com.ss.android.learning.common.popwindowmanager.PopWindowType;
import com.ss.android.learning.models.trade.CouponDataManager;
import com.ss.android.learning.models.trade.entities.CouponDetailEntity;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.functions.Consumer;

@RouteUri({"//couponPopup"})
public class CouponPopupAlertActivity extends BaseCouponAlertActivity {
    // Static, so every call of checkCouponAlert and every instance of this activity share one
    // window.
    private static PopWindow<CouponDetailEntity> popupAlert = new PopWindow<CouponDetailEntity>(
        PopWindowType.COUPON_POPUP_ALERT
    ) {
        @Override
        public void handleShow(CouponDetailEntity data) {
            // The extra key must match the one BaseCouponAlertActivity reads in onCreate.
            h.a(ActivityStack.getTopActivity(), "//couponPopup")
                .a("param_coupon_data", JsonUtils.toJson(data))
                .a();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        popupAlert.close();
    }

    public static void checkCouponAlert() {
        // Attached before the request, so the later ready or cancel applies to this registered
        // window.
        popupAlert.attach();
        ServiceManager.getService(CouponDataManager.class).getCouponDetail()
            .subscribe(new Consumer<CouponDetailEntity>() {
                @Override
                public void accept(CouponDetailEntity coupon) throws Exception {
                    if (coupon.showAlert()) {
                        popupAlert.ready(coupon);
                    } else {
                        popupAlert.cancel();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    popupAlert.cancel();
                }
            });
    }

    @Override
    public boolean isAlertEnabled() {
        return true;
    }
}
