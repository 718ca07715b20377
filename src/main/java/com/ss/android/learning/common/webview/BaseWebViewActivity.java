/*
 * Hosts a web view inside an activity and ties page events, back navigation and sliding to it.
 * onCreate sets the keyboard mode, wraps the web view from viewDelegate in a WebViewPresenter that
 * is added as a fragment, and sends that presenter's page callbacks back to overridable hooks
 * through a weak reference. Back presses step through web history before leaving the activity.
 * Sliding depends on canHandleBack, which onAudioBarConfig events update along with state; each
 * such event and each finished page calls collapseSlide.
 */
package com.ss.android.learning.common.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import com.bytedance.lynx.webview.glue.AppInfo;
import com.bytedance.lynx.webview.glue.AppInfoGetter;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.callbacks.WebViewPageListener;
import com.ss.android.learning.components.webview.state.WebState;
import com.ss.android.learning.utils.monitor.MonitorEventUtil;
import com.ss.android.messagebus.Subscriber;
import com.ss.android.ttwebview.TTWebView;

import java.lang.ref.WeakReference;

/**
 * A base webView activity.
 *
 * @param <T> fragment type that hosts the web view
 */
public abstract class BaseWebViewActivity<T extends BaseWebViewFragment> extends CommonActivity<T> {
  public static final String TAG = "BaseWebViewActivity";

  /**
   * Whether sliding is allowed; may be changed by an audio bar config event.
   */
  protected boolean canHandleBack = true;

  /**
   * Created in onCreate, so it is null before that point.
   */
  protected WebViewPresenter webViewHelper;

  public boolean supportsSlide() {
    return true;
  }

  /**
   * Returns the web view held by viewDelegate, or null when viewDelegate is not set; onCreate and
   * onBackPressed both reach the web view through it.
   */
  public TTWebView initListeners() {
    if (viewDelegate != null) {
      return viewDelegate.getWebView();
    }
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ADJUST_RESIZE shrinks the window when the soft keyboard opens so page inputs stay visible,
    // and STATE_HIDDEN keeps the keyboard closed when the screen first opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    // initListeners can return null here, and the presenter is then built with a null web view.
    webViewHelper = new WebViewPresenter(initListeners());
    addFragment(webViewHelper, 0);

    // forward page callbacks through a weak reference so the activity is not leaked
    WeakReference<BaseWebViewActivity> activityRef = new WeakReference<>(this);
    webViewHelper.addImpressionListener(new WebViewPageListener() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The referent is checked on every callback because the activity may already be gone when
        // the page reports back.
        if (activityRef.get() != null) {
          activityRef.get().onPageStarted(view, url, favicon);
        }
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        if (activityRef.get() != null) {
          activityRef.get().onPageFinished(view, url);
        }
      }

      @Override public void onPageError(WebView view, String url, boolean isMainFrame) {
        if (activityRef.get() != null) {
          activityRef.get().onPageProgress(view, url, isMainFrame);
        }
      }
    });

    // report TTWebView core availability together with the app info
    if (com.bytedance.lynx.webview.b_2.a()) {
      // If the getter, the app info or its JSON tree is missing, the event is not sent; returning
      // early is harmless only because this block is the last step of onCreate.
      AppInfoGetter appInfoGetter = LearningApplication.initVersionAndChannel().getAppInfoGetter();
      if (appInfoGetter == null) {
        return;
      }
      AppInfo appInfo = appInfoGetter.getAppInfo();
      if (appInfo == null) {
        return;
      }
      JsonObject jsonObject = CommonGsonWrapper.toJsonTree3(appInfo).getAsJsonObject();
      if (jsonObject == null) {
        return;
      }
      MonitorEventUtil.monitorEvent("learning_check_ttweb_core_available", CommonGsonWrapper.toLegacyJsonObject(jsonObject));
    }
  }

  @Override
  public void onBackPressed() {
    WebView webView = initListeners();
    // Stepping back in web history comes first, so the activity closes only when there is no page
    // to return to or no web view.
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon) {

  }

  /**
   * Each finished page collapses the slide, so the slide state is refreshed once content is
   * loaded.
   */
  public void onPageFinished(WebView view, String url) {
    collapseSlide();
  }

  public void onPageProgress(WebView view, String url, boolean isMainFrame) {

  }

  @Override public boolean isSlideAllowed() {
    // Sliding needs both the local flag and the parent's permission; either one alone can block
    // it.
    return canHandleBack && super.isSlideAllowed();
  }

  @Subscriber public void onAudioBarConfig(WebState message) {
    // A null flag leaves canHandleBack as it was.
    if (message.getEnabled() != null) {
      canHandleBack = message.getEnabled();
    }
    // Integer.MAX_VALUE marks "no priority given", so state is only overwritten when a real
    // priority arrives.
    if (message.getPriority() != Integer.MAX_VALUE) {
      state = message.getPriority();
    }
    collapseSlide();
  }
}
