/*
 * Shows the activation reward as a web page, and holds static code that decides when to open it.
 * The static side fetches the reward list. If the entity should be displayed, it either routes
 * straight to this activity or waits for signalReady before handing the entity to a PopWindow,
 * whose handleShow then routes here; otherwise the pop window is canceled. The route carries the
 * entity as JSON in activate_data, which onCreate parses, fetching again if it is absent.
 * showReward picks the web path, builds the data script and loads the page, and each page-progress
 * callback injects that script.
 */
package com.ss.android.learning.containers.activateReward.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.bytedance.router.RouteBuilder;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.popwindowmanager.PopWindow;
import com.ss.android.learning.common.popwindowmanager.PopWindowType;
import com.ss.android.learning.common.webview.BaseWebViewActivity;
import com.ss.android.learning.components.webview.models.WebDataModel;
import com.ss.android.learning.containers.activateReward.web.ActivateRewardWebView;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.helpers.WebDataScriptBuilder;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.ActivateRewardListEntity;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.StatusBarUtil;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@RouteUri({"//weekReward"})
public class ActivateRewardActivity extends BaseWebViewActivity<ActivateRewardWebView> {

  // A BehaviorSubject keeps its latest value, so once signalReady has run, any later wait in
  // showReadyReward completes as soon as it subscribes.
  private static BehaviorSubject<Boolean> readySubject = BehaviorSubject.create();
  private static Disposable readyDisposable;
  // Shared pop window for this reward; handleShow expects an ActivateRewardListEntity and opens
  // the reward route with it.
  private static PopWindow<ActivateRewardListEntity> rewardPopWindow
      = new PopWindow(PopWindowType.ACTIVATE_REWARD) {

    @Override
    public void handleShow(Object data) {
      show((ActivateRewardListEntity) data);
    }

    public void show(ActivateRewardListEntity data) {
      ActivateRewardActivity.openRewardRoute(data);
    }
  };

  // Default web path; a local-environment setting and then a non-empty path from the entity can
  // replace it, in that order.
  private String rewardUiPath = "week-reward-v3";
  private String webParams;

  @Override
  public Class<ActivateRewardWebView> getViewClass() {
    return ActivateRewardWebView.class;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    StatusBarUtil.setStatusBarLightMode(new WeakReference<>(this).get(), true);

    Integer activateDays = null;
    // Only the local environment may override the days window and the UI path; elsewhere
    // activateDays stays null and no start time is sent.
    if (LocalEnvHelper.isLocalEnv()) {
      LocalSettingDataManager settings = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
      activateDays = settings.getActivateDays();
      String uiPath = settings.getActivatePath();
      if (!TextUtils.isEmpty(uiPath)) {
        rewardUiPath = uiPath;
      }
    }

    String activateData = getIntent().getStringExtra("activate_data");
    ActivateRewardListEntity entity = TextUtils.isEmpty(activateData) ? null
        : JsonUtils.fromJson(activateData, ActivateRewardListEntity.class);
    if (entity == null) {
      // Start time in seconds, activateDays - 1 whole days before now: with 3 days it is now minus
      // 2 × 86400 = 172800 seconds, and with 1 day it is now itself.
      Long startTime = activateDays != null ? System.currentTimeMillis() / 1000
          - (activateDays - 1) * 24 * 60 * 60 : null;
          RxSubscribeUtil.subscribeTrackedWithErrorHandler(
              ServiceManager.getService(AccountDataManager.class).getService()
                  .getActivateRewardList(startTime),
              new Consumer<ActivateRewardListEntity>() {
                @Override
                public void accept(ActivateRewardListEntity entity) throws Exception {
                  // 展示，其他：不展示、退出
                  if (entity.isDisplay()) {
                    showReward(entity);
                  } else {
                    // When the fetched entity should not be displayed, or when the request fails,
                    // the activity closes because it has nothing to show.
                    finish();
                  }
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  finish();
                }
              }, resourceHolder);
    } else {
      showReward(entity);
    }
  }

  private void showReward(ActivateRewardListEntity entity) {
    if (entity == null) {
      return;
    }
    if (!TextUtils.isEmpty(entity.getUiPath())) {
      rewardUiPath = entity.getUiPath();
    }
    // The web params must be built before the page loads, because onPageProgress injects them
    // while the page is loading.
    prepareWebParams(entity);
    viewDelegate.loadRewardPage(rewardUiPath);
  }

  private void prepareWebParams(ActivateRewardListEntity entity) {
    ArrayList<WebDataModel> models = new ArrayList<>();
    WebDataScriptBuilder.addExtra(models, JsonUtils.toJson(entity));
    WebDataScriptBuilder.addValue(models, "useExtra", true);
    webParams = WebDataScriptBuilder.buildScript(models);
  }

  @Override
  public void onPageProgress(WebView view, String url, boolean isLoading) {
    super.onPageProgress(view, url, isLoading);

    // Runs on every progress callback, so the data script is injected again as loading continues,
    // giving the page the entity JSON and the useExtra flag.
    view.loadUrl(webParams);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }

  @Override
  public boolean isSlideAllowed() {
    return false;
  }


  // region static
  public static PopWindow<ActivateRewardListEntity> getPopWindow() {
    return rewardPopWindow;
  }

  /**
   * 请求激活奖励并显示弹窗
   * @param showWhenSettingChanged 为 true 时直接打开，否则等待就绪后再显示
   */
  public static void showActivateReward(boolean showWhenSettingChanged) {
    Integer activateDays = null;
    if (LocalEnvHelper.isLocalEnv()) {
      LocalSettingDataManager settings = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
      activateDays = settings.getActivateDays();
    }
    fetchAndShowReward(activateDays, showWhenSettingChanged);
  }

  public static void fetchAndShowReward(Integer activateDays, boolean openDirectly) {
    // Attaches the pop window before the request; an entity that should not be displayed, or a
    // failed request, cancels it.
    rewardPopWindow.attach();

    // Same window rule as in onCreate: null days sends a null start time.
    Long startTime = activateDays != null ? System.currentTimeMillis() / 1000 - (activateDays - 1)
        * 24 * 60 * 60 : null;
    ServiceManager.getService(AccountDataManager.class).getService()
        .getActivateRewardList(startTime)
        .subscribe(new Consumer<ActivateRewardListEntity>() {
          @Override
          public void accept(ActivateRewardListEntity entity) throws Exception {
            // 展示，其他：取消弹窗
            if (entity.isDisplay()) {
              // openDirectly routes at once; otherwise the entity waits for signalReady and then
              // goes through the pop window's ready.
              if (openDirectly) {
                openRewardRoute(entity);
              } else {
                showReadyReward(entity);
              }
            } else {
              rewardPopWindow.cancel();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            rewardPopWindow.cancel();
          }
        });
  }

  private static void showReadyReward(ActivateRewardListEntity entity) {
    // Each call replaces the previous pending subscription, which calls ready(entity) only once.
    if (readyDisposable != null) {
      readyDisposable.dispose();
    }
    readyDisposable = readySubject.take(1).subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean ready) throws Exception {
        rewardPopWindow.ready(entity);
      }
    });
  }

  // Private preferences file named reward, holding the start_time date written by openRewardRoute.
  public static SharedPreferences getRewardPrefs() {
    return LearningApplication.getInstance().getSharedPreferences("reward", Context.MODE_PRIVATE);
  }

  // Emits true: a pending showReadyReward subscription fires now, and the value is kept for later
  // subscribers.
  public static void signalReady() {
    readySubject.onNext(true);
  }

  private static void openRewardRoute(ActivateRewardListEntity entity) {
    String currentDate = DateUtils.getTodayString();
    String startDate = getRewardPrefs().getString("start_time", "");
    // Records today's date string under start_time in the reward preferences when the stored value
    // is missing or differs, so it holds the date of the latest opening.
    if (StringUtils.isEmpty(startDate) || !startDate.equals(currentDate)) {
      SharedPreferences.Editor editor = getRewardPrefs().edit();
      editor.putString("start_time", currentDate);
      editor.apply();
    }

    // Opens the route from the top activity with the entity as JSON in activate_data, the extra
    // that onCreate parses back.
    RouteBuilder.build(ActivityStack.getTopActivity(), "//weekReward").withParam("activate_data",
        JsonUtils.toJson(entity)).open();
  }
  // endregion static
}
