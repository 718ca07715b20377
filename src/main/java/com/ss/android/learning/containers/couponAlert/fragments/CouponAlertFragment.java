/*
 * Web view fragment for coupon alerts with no title bar. It uses the activity_coupon_alert layout
 * and the coupon_alert web view. showUrl loads the page and sets the web view background to
 * transparent.
 */
package com.ss.android.learning.containers.couponAlert.fragments;

import android.webkit.WebView;

import com.ss.android.learning.R;
import com.ss.android.learning.common.webview.BaseWebViewFragment;

public class CouponAlertFragment extends BaseWebViewFragment {
    public void showUrl(String url) {
        WebView webView = getWebView();
        webView.loadUrl(url);
        // The background is set after loadUrl; it does not depend on the page having loaded.
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getWebViewId() {
        return R.id.coupon_alert;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_alert;
    }
}
