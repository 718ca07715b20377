/*
 * Shows a new-user coupon alert in a web view, at most once per install when the preference
 * service is available. checkFreshCoupon fetches the coupon detail and passes any non-empty result
 * to openCouponAlert. openCouponAlert waits on readySubject until markCouponReady emits, then
 * routes to "//couponAlert" with the coupon serialized as JSON. On launch, onCreate checks that
 * data and the stored "opened" flag, builds couponUrl and sets the flag, and onPageLoaded later
 * loads that URL.
 */
package com.ss.android.learning.containers.couponAlert.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.base.service.ServiceProvider;
import com.bytedance.router.Router;
import com.bytedance.router.annotation.RouteUri;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.webview.BaseWebViewActivity;
import com.ss.android.learning.components.webview.params.UrlParam;
import com.ss.android.learning.containers.couponAlert.presenters.CouponAlertPresenter;
import com.ss.android.learning.helper.UrlParamHelper;
import com.ss.android.learning.models.setting.PreferenceDataManager;
import com.ss.android.learning.models.trade.CouponDataManager;
import com.ss.android.learning.models.trade.entities.FreshCouponDetailEntity;
import com.ss.android.learning.utils.ErrorConsumers;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

@RouteUri
public class CouponAlertActivity extends BaseWebViewActivity<CouponAlertPresenter> {

    // Pending alerts are opened once this subject emits
    private static io.reactivex.subjects.BehaviorSubject<Boolean> readySubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Built from the intent's coupon JSON during onCreate and read in onPageLoaded.
     */
    private String couponUrl;

    @Override
    protected Class<CouponAlertPresenter> getViewClass() {
        return CouponAlertPresenter.class;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String couponDataStr = getIntent().getStringExtra("param_coupon_data");
        // Missing or empty coupon data closes the activity at once, since there is nothing to
        // build a URL from.
        if (StringUtils.isEmpty(couponDataStr)) {
            finish();
            return;
        }
        SharedPreferences prefs = null;
        PreferenceDataManager manager = ServiceLocator.getInstance().getService(PreferenceDataManager.class);
        // Without the preference service, both the once-only check and the flag write below are
        // skipped, so the alert can show again.
        if (manager != null) {
            prefs = manager.getSharedPreferences("openFreshCoupon");
            // The fresh coupon alert is shown only once
            if (prefs != null && prefs.getBoolean("openedFreshCoupon", false)) {
                finish();
                return;
            }
        }
        eventLogger.log("coupon-alert");
        loadCouponUrl(couponDataStr);
        // The flag is written after the URL is built, so any later launch stops at the check
        // above; apply saves it asynchronously.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("openedFreshCoupon", true);
            editor.apply();
        }
    }

    private void loadCouponUrl(String couponDataStr) {
        ArrayList<UrlParam> paramList = new ArrayList<>();
        // Parameters parsed from the coupon JSON are collected in the list and then joined into
        // the URL kept for onPageLoaded.
        UrlParamHelper.parseParams(paramList, couponDataStr);
        couponUrl = UrlParamHelper.buildUrl(paramList);
    }

    @Override
    protected void onPageLoaded(WebView webView, String url, boolean pageEnable) {
        super.onPageLoaded(webView, url, pageEnable);
        // After the base handling, the web view is pointed at the coupon URL built in onCreate.
        webView.loadUrl(couponUrl);
    }

    public static void openCouponAlert(final FreshCouponDetailEntity entity) {
        // A BehaviorSubject replays its latest value, so once markCouponReady has run this opens
        // right away; before that, the subscription waits.
        readySubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // The extra key matches the one onCreate reads back.
                Router.buildRoute(com.ss.android.learning.common.app.AppContextHolder.getContext(), "//couponAlert")
                        .withParam("param_coupon_data", JsonUtils.toJson(entity)).open();
            }
        });
    }

    public static void checkFreshCoupon() {
        CouponDataManager dataManager = ServiceProvider.getService(CouponDataManager.class);

        // Errors go to ErrorConsumers.DEFAULT, and empty entities open nothing.
        dataManager.getFreshCouponDetail()
                .subscribe(new Consumer<FreshCouponDetailEntity>() {
                    @Override
                    public void accept(FreshCouponDetailEntity entity) throws Exception {

                        if (!entity.isEmpty()) {
                            CouponAlertActivity.openCouponAlert(entity);
                        }

                    }
                }, ErrorConsumers.DEFAULT);
    }

    public static void markCouponReady() {
        // Releases alerts already waiting in openCouponAlert and lets later calls open
        // immediately.
        readySubject.onNext(true);
    }
}
