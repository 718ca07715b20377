/*
 * Shows an H5 page that reminds the user to collect a points reward. launchRewardRemind runs only
 * when settings exist and the AB flag is on. It serializes the reward entity to JSON and opens
 * "//rewardAcquire" with that JSON and a flag saying whether the app is in background. onCreate
 * reads both back, moves the task behind when launched from background, builds a script string
 * from the JSON and asks the view to load the remind page. Each page progress callback then hands
 * the built string to the WebView.
 */
package com.ss.android.learning.containers.activateReward.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.bytedance.router.h;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.webview.BaseWebViewActivity;
import com.ss.android.learning.components.webview.models.WebDataModel;
import com.ss.android.learning.containers.activateReward.web.RewardAcquireRemindWebView;
import com.ss.android.learning.helpers.WebDataScriptBuilder;
import com.ss.android.learning.models.account.entities.RewardToWebviewEntity;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.utils.ForegroundTracker;
import com.ss.android.learning.utils.JsonUtils;

import java.util.ArrayList;

/**
 * 通过H5页面提醒用户领取积分奖励
 */

@RouteUri({"//rewardAcquire"})
public class RewardAcquireRemindActivity extends BaseWebViewActivity<RewardAcquireRemindWebView> {
    // Page type passed to the view's loadRewardPage.
    private String remindType = "point-remind";
    // Set by buildRewardData; stays null when the intent carries no reward_data.
    private String rewardUrl;
    @Override
    public Class<RewardAcquireRemindWebView> getViewClass() {
        return RewardAcquireRemindWebView.class;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is still created, but its task goes to the back, so it does not come to the
        // front while the app is in background.
        if (getIntent().getBooleanExtra("open_from_background",false)) {
            moveTaskToBack(true);
        }
        loadRewardData(getIntent().getStringExtra("reward_data"));
    }
    @Override
    public boolean isSlideAllowed() {
        return false;
    }

    @Override
    public void onPageProgress(WebView view, String url, boolean isLast) {
        super.onPageProgress(view, url, isLast);
        // Runs on every progress callback, so the string is loaded each time progress is reported,
        // not once.
        view.loadUrl(rewardUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    // The JSON goes in as one extra entry of a fresh WebDataModel list before the script is built.
    private void buildRewardData(String reward_data) {
        ArrayList<WebDataModel> data = new ArrayList<WebDataModel>();
        WebDataScriptBuilder.addExtra(data,reward_data);
        rewardUrl = WebDataScriptBuilder.buildScript(data);
    }

    private void loadRewardData(String reward_data) {
        // Without reward data nothing is built and the remind page is never requested.
        if (reward_data==null) return;
        buildRewardData(reward_data);
        viewDelegate.loadRewardPage(remindType);
    }

    public static void launchRewardRemind(RewardToWebviewEntity rewardData) {
        SettingData setting = ServiceManager.getService(SettingDataManager.class).getSettingData();
        if(setting !=null && setting.getAbTestHasVip()) {
            // Read before routing so onCreate can decide whether to move itself back.
            boolean isInBackground = ForegroundTracker.getInstance().isInBackground();
            h.a(ActivityStack.getTopActivity(), "//rewardAcquire").a("reward_data", JsonUtils.toJson(rewardData)).a("open_from_background",isInBackground).a();
        }
    }
}
