/*
 * Opens the "//couponAlert" fresh-coupon alert through the pop window manager, with two extra
 * gates. checkFreshCoupon attaches the static window and fetches fresh coupon detail. An empty
 * result or an error cancels the window. A non-empty coupon waits on readySubject until markReady
 * emits, and only then marks the window ready. When shown, isAlertEnabled lets the activity open
 * only while a stored preference flag is unset. It sets that flag on the first opening.
 */
package com.ss.android.learning.containers.couponAlert.activities;

import android.content.SharedPreferences;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.bytedance.router.h;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.popwindowmanager.PopWindow;
import com.ss.android.learning.common.popwindowmanager.PopWindowType;
import com.ss.android.learning.models.setting.PreferenceDataManager;
import com.ss.android.learning.models.trade.CouponDataManager;
import com.ss.android.learning.models.trade.entities.FreshCouponDetailEntity;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

@RouteUri({"//couponAlert"})
public class FreshCouponAlertActivity extends BaseCouponAlertActivity {

    // A BehaviorSubject replays its latest value, so a subscription made after markReady proceeds
    // at once. A subscription made before markReady waits for it.
    private static BehaviorSubject<Boolean> readySubject = BehaviorSubject.create();

    private static PopWindow<FreshCouponDetailEntity> freshPopupAlert = new PopWindow<FreshCouponDetailEntity>(
        PopWindowType.FRESH_COUPON_ALERT
    ) {
        @Override
        public void handleShow(FreshCouponDetailEntity data) {
            h.a(ActivityStack.getTopActivity(), "//couponAlert")
                .a("param_coupon_data", JsonUtils.toJson(data))
                .a();
        }
    };

    @Override
    public boolean isAlertEnabled() {
        // The alert is shown only once; the flag is stored after the first opening
        PreferenceDataManager preferenceDataManager =
            ServiceLocator.getInstance().getService(PreferenceDataManager.class);
        SharedPreferences prefs = null;
        // When the manager or its preferences are missing, nothing is read or stored and the
        // method returns true, so the alert is allowed.
        if (preferenceDataManager != null) {
            prefs = preferenceDataManager.getSharedPreferences("openFreshCoupon");
            // Once the flag is stored, this returns false and the base onCreate finishes the
            // activity.
            if (prefs != null && prefs.getBoolean("openedFreshCoupon", false)) {
                return false;
            }
        }

        if (prefs != null) {
            // The flag is written before the alert is shown; apply updates the in-memory
            // preferences at once and writes to disk in the background.
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("openedFreshCoupon", true);
            edit.apply();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the window here lets the manager know this alert is done.
        freshPopupAlert.close();
    }

    private static void showWhenReady(final FreshCouponDetailEntity coupon) {
        // Each call adds a subscription that is never disposed, so every later markReady emission
        // calls ready(coupon) again for each one.
        readySubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                freshPopupAlert.ready(coupon);
            }
        });
    }

    public static void checkFreshCoupon() {
        // Attached before the request, so the later ready or cancel applies to this registered
        // window.
        freshPopupAlert.attach();
        ServiceManager.getService(CouponDataManager.class).getFreshCouponDetail()
            .subscribe(new Consumer<FreshCouponDetailEntity>() {
                @Override
                public void accept(FreshCouponDetailEntity coupon) throws Exception {
                    if (!coupon.isEmpty()) {
                        showWhenReady(coupon);
                    } else {
                        // An empty coupon cancels the window instead of leaving it waiting for
                        // markReady.
                        freshPopupAlert.cancel();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    freshPopupAlert.cancel();
                }
            });
    }

    // Opens the readiness gate for pending and future showWhenReady calls.
    public static void markReady() {
        readySubject.onNext(true);
    }

    @Override
    public boolean isSlideAllowed() {
        return false;
    }
}
