/*
 * Web fragment for the reward acquire reminder. loadRewardPage loads the A/B-test URL that
 * WebViewRouter builds for a path, with a transparent web view background, in the
 * reward_acquire_remind layout without a title bar.
 */
package com.ss.android.learning.containers.activateReward.web;

import android.webkit.WebView;

import com.ss.android.learning.R;
import com.ss.android.learning.common.webview.BaseWebViewFragment;
import com.ss.android.learning.components.webview.WebViewRouter;

public class RewardAcquireRemindWebView extends BaseWebViewFragment {

    /**
     * Call this only after the view exists, since it reads the web view from getWebView.
     */
    public void loadRewardPage(String path) {
        WebView webView = getWebView();
        webView.loadUrl(WebViewRouter.getAbTestUrl(path));
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.reward_acquire_remind;
    }

    @Override
    public int getWebViewId() {
        return R.id.reward_acquire_remind_webview;
    }
}
