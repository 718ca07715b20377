/*
 * Base activity for coupon alerts drawn in a CouponAlertFragment web view. onCreate reads the
 * coupon JSON from the intent. It finishes when that data is empty or when the subclass's
 * isAlertEnabled returns false. Otherwise it loads the coupon's own ui path, or an A/B test URL,
 * and builds a script from the coupon data. That script is loaded into the web view on each page
 * progress callback.
 */
package com.ss.android.learning.containers.couponAlert.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.learning.common.webview.BaseWebViewActivity;
import com.ss.android.learning.components.webview.WebViewRouter;
import com.ss.android.learning.components.webview.models.WebDataModel;
import com.ss.android.learning.containers.couponAlert.fragments.CouponAlertFragment;
import com.ss.android.learning.helpers.WebDataScriptBuilder;
import com.ss.android.learning.models.trade.entities.FreshCouponDetailEntity;
import com.ss.android.learning.utils.JsonUtils;

import java.util.ArrayList;

public abstract class BaseCouponAlertActivity extends BaseWebViewActivity<CouponAlertFragment> {
    /**
     * Built in onCreate and loaded in onPageProgress; it stays null if onCreate finished early.
     */
    private String pendingUrl;

    @Override
    public Class<CouponAlertFragment> getViewClass() {
        return CouponAlertFragment.class;
    }

    abstract public boolean isAlertEnabled();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String couponData = getIntent().getStringExtra("param_coupon_data");
        if (TextUtils.isEmpty(couponData)) {
            finish();
            return;
        }

        // This check runs after the empty-data check, so any side effect in a subclass's
        // isAlertEnabled happens only when coupon data exists.
        if (!isAlertEnabled()) {
            finish();
            return;
        }

        FreshCouponDetailEntity coupon = JsonUtils.fromJson(couponData, FreshCouponDetailEntity.class);
        String uiPath;
        // When the coupon has no ui path, the page comes from the A/B test URL for "coupon-alert".
        if (coupon.hasUiPath()) {
            uiPath = coupon.uiPath;
        } else {
            uiPath = WebViewRouter.getAbTestUrl("coupon-alert");
        }
        viewDelegate.showUrl(uiPath);
        // The script is set in the same onCreate call that starts the page load.
        buildWebDataUrl(couponData);
    }

    private void buildWebDataUrl(String couponData) {
        // build the script
        ArrayList<WebDataModel> webDataModels = new ArrayList<>();
        WebDataScriptBuilder.addExtra(webDataModels, couponData);
        pendingUrl = WebDataScriptBuilder.buildScript(webDataModels);
    }

    @Override
    public boolean isSlideAllowed() {
        return false;
    }

    @Override
    public void onPageProgress(WebView webView, String url, boolean isFirst) {
        super.onPageProgress(webView, url, isFirst);
        // isFirst is not checked, so the script is loaded again on every progress callback.
        webView.loadUrl(pendingUrl);
    }
}
