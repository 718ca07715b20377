/*
 * Hosts a routed web page: onCreate reads launch options from the intent, builds a header-data
 * script and loads the chosen URL into the web view. The page progress and page finish callbacks
 * both try to inject that script, but a flag lets it run only once. The first finished page also
 * turns on slide-back. Title bar taps, back presses and header states from the message bus are
 * passed to the page's bridge or used to restyle the title bar. A customer-service button is added
 * through a posted runnable, and its login detour resumes in onActivityResult. The chosen system
 * UI mode is applied again on resume, on focus gain and on configuration changes.
 */
package com.ss.android.learning.containers.webview.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.hybrid.bridge.BridgeBinder;
import com.bytedance.hybrid.bridge.web.WebBridgeView;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.google.gson.JsonObject;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.webview.BaseWebViewActivity;
import com.ss.android.learning.components.titlebar.WebTitleBar;
import com.ss.android.learning.components.webview.WebViewRouter;
import com.ss.android.learning.components.webview.bridge.modules.config.SetHeaderBridgeMethod;
import com.ss.android.learning.components.webview.models.WebDataModel;
import com.ss.android.learning.components.webview.state.WebHeaderState;
import com.ss.android.learning.components.webview.state.WebOpenParams;
import com.ss.android.learning.containers.main.helpers.FeedChannelRecommendAutoOpenController;
import com.ss.android.learning.containers.webview.transition.TransitionWebFragment;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.helpers.WebDataScriptBuilder;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.utils.DeviceUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.customerservice.CustomerServiceHelper;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@RouteUri({"//web"})
public class WebViewActivity extends BaseWebViewActivity<TransitionWebFragment> {

    // Set only once, in onPageFinished; until then isSlideAllowed returns false.
    private boolean firstPageLoaded = false; //是否第一个页面加载完成

    // Checked and set under a lock in injectHeaderScript, so the header script loads once per
    // instance even though two callbacks call it.
    protected boolean headerInjected = false;
    // Built by buildHeaders in onCreate before any page loads, then passed directly to
    // WebView.loadUrl.
    private String headerScript;
    // Last mode passed to updateSystemUi; the lifecycle callbacks apply it again.
    private boolean fullScreen = false;
    // True between onResume and onPause; onConfigurationChanged uses it to skip updates while
    // paused.
    private boolean resumed2 = false; //是否处于resume状态
    // Stored by initCustomerService; read by the button click and by the login result handler.
    private WebOpenParams openParams;
    // Posts to the main thread; onDestroy clears whatever is still pending.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Read before buildHeaders, which puts it into the header script; it is also passed along when
    // opening customer service.
    private String gdExtJson;

    // Picks the A/B test URL when no url extra is given; closeRecommendSubject compares it to
    // "subject".
    private String path;

    @Override
    public Class<TransitionWebFragment> getViewClass() {
        return TransitionWebFragment.class;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus registration is what lets onTitleBarConfig receive WebHeaderState events;
        // onDestroy removes it.
        BusProvider.register(this);

        String tmpUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        path=getIntent().getStringExtra("path");

        gdExtJson = getIntent().getStringExtra("gd_ext_json");

        if(getIntent().getBooleanExtra("no_audio_bar", false)){
            this.canHandleBack = false;
        }

        // Only set when the extra is present, so the base lock state stays otherwise; the override
        // below also moves the content over the status bar.
        if (getIntent().hasExtra("fullscreen"))
            this.setLocked(getIntent().getBooleanExtra("fullscreen", false));

        this.setNoHeader(getIntent().getBooleanExtra("no_header", false));
        this.setSlideEnabled(!getIntent().getBooleanExtra("disableDragBack", false));
        this.setSlideProgress(getIntent().getFloatExtra("dragBackLeftEdgeScale", 1.0f));

        // A non-empty url extra goes through getRouteUrl; a missing or empty one falls back to the
        // A/B test URL for path.
        String url = TextUtils.isEmpty(tmpUrl) ? WebViewRouter.getAbTestUrl(path)
                : WebViewRouter.getRouteUrl(tmpUrl);

        // Must run before loadUrlWithTitle so that headerScript is set before any page callback
        // injects it.
        buildHeaders();
        loadUrlWithTitle(url, title);

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed2 = true;
        updateSystemUi(fullScreen);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed2 = false;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (resumed2) { //没有onResume不更新
            updateSystemUi(fullScreen);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
            updateSystemUi(fullScreen);

    }

    // Stores the mode before setting the root view's flags, so resume, focus and configuration
    // changes apply the same mode again.
    public void updateSystemUi(boolean fullscreen) {
        fullScreen = fullscreen;
        if (fullscreen) {
            getRootView().setSystemUiVisibility(getFullscreenFlags());
        } else
            getRootView().setSystemUiVisibility(getNormalFlags());
    }

    // Keeps the layout stable and sticky-immersive without hiding the status bar.
    public int getNormalFlags() {
        return View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    }

    // Adds a full-screen layout and hides the status bar on top of the normal flags.
    public int getFullscreenFlags() {
        return View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    // Does nothing when activity is null.
    public static void updateSystemUiFor(WebViewActivity activity, boolean full) {
        if (activity == null)
            return;
        activity.updateSystemUi(full);
    }

    @Override
    public boolean isSlideAllowed() {
        // Slide-back is blocked until the first page finishes, even if the base class would allow
        // it.
        return firstPageLoaded && super.isSlideAllowed();
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
        WebTitleBar titleBar = viewDelegate.getTitleBar();
        // The right-item listener reaches the title bar through this weak reference, so a
        // collected bar makes the click do nothing.
        final WeakReference<WebTitleBar> barRef = new WeakReference<>(viewDelegate.getTitleBar());
        titleBar.setLeftItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setRightItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebTitleBar titleBar = barRef.get();
                WebBridgeView bridge = BridgeBinder.findWebBridge(
                        viewDelegate.getWebView());
                // The page's right action is dispatched as a JS event only when a bridge exists,
                // the bar is alive and initLeftClick returns true.
                if (bridge != null && titleBar != null && titleBar.initLeftClick()) {
                    bridge.dispatchJsEvent(titleBar.getRightAction(), null, null);
                }
            }
        });
    }

    // Collects the optional extra and gd_ext_json payloads, the status bar height and the title
    // bar height (a dimension resource in pixels) into models, then turns them into one script.
    private void buildHeaders() {
        final String extra = getIntent().getStringExtra("extra");

        ArrayList<WebDataModel> models = new ArrayList<>();
        if (!TextUtils.isEmpty(extra))
            WebDataScriptBuilder.addExtra(models, extra);
        if (!TextUtils.isEmpty(gdExtJson))
            WebDataScriptBuilder.addGdExtJson(models, gdExtJson);

        final float topbarHeight = getResources().getDimension(R.dimen.title_bar_height);

        WebDataScriptBuilder.addValue(models, "__STATUS_BAR_HEIGHT__",
                DeviceUtils.getStatusBarHeight((Context) this));
        WebDataScriptBuilder.addValue(models, "__HEADER_HEIGHT__", topbarHeight);

        headerScript = WebDataScriptBuilder.buildScript(models);
    }


    /**
     * 加载URL并设置标题
     **/
    public void loadUrlWithTitle(final String url, final String title) {

        // A null title bar only skips setting the title; a null web view from initListeners skips
        // loading.
        WebTitleBar header = viewDelegate.getTitleBar();

        if (header != null)
            header.setTitle(title);
        final WebView view = initListeners();
        if (view != null)
            view.loadUrl(url);
    }

    @Override
    public void onPageProgress(WebView view, String url, boolean firstPageFinished) {
        super.onPageProgress(view, url, firstPageFinished);
        // Injecting during progress makes the values available before the page finishes;
        // injectHeaderScript ignores the later calls.
        injectHeaderScript(view);
    }

    public void injectHeaderScript(WebView view) {
        boolean inject;
        // The check and the set happen under one lock, so only the first caller injects. The lock
        // is class-wide and serialises all instances, but the flag belongs to each instance.
        synchronized (WebViewActivity.class) {
            inject = !headerInjected;
            if (!headerInjected)
                headerInjected = true;
        }
        if (inject)
            view.loadUrl(headerScript);
    }

    @Override
    public void onBackPressed() {
        WebTitleBar titleBar = viewDelegate.getTitleBar();
        WebBridgeView bridge = BridgeBinder.findWebBridge(
                viewDelegate.getWebView());
        // When the bridge exists and dismissAlertPopWindow returns true, the page gets its left
        // action as a JS event and the screen stays open; otherwise the default back handling
        // runs.
        if (bridge != null && titleBar != null && titleBar.dismissAlertPopWindow()) {
            bridge.dispatchJsEvent(titleBar.getLeftAction(), null, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // collapseSlide runs only for the first finished page; later pages only re-check the
        // injection.
        if (!firstPageLoaded){
            firstPageLoaded = true;
            collapseSlide();
        }
        injectHeaderScript(view);
    }

    @Subscriber
    public void onTitleBarConfig(WebHeaderState state) {
        WebTitleBar header = viewDelegate.getTitleBar();
        if (header != null) {
            viewDelegate.setHeaderConfig(state);
            header.setTitle(state.getTitle());
            header.setSubTitle(state.getSubtitle());
            header.setRight(state.getExtraData());
            header.setLeft(state.getExtraConfig());
            // A progress of 2 adds the bottom border and 1 removes it; any other value leaves the
            // border unchanged.
            final int curProgressStatus = state.getTransitionProgress();
            if (curProgressStatus == 2) {
                header.setHasBottomBorder(true);
            } else if (curProgressStatus == 1) {
                header.setHasBottomBorder(false);
            }
            int themeMode = state.getThemeMode();
            // Theme mode 2 applies the optional theme ID and then the transition with true; mode 1
            // applies the transition with false; other modes change neither.
            if (themeMode == 2) {
                SetHeaderBridgeMethod.ThemeParams tp = state.getFromThemeParams();
                if (tp != null)
                    viewDelegate.setTitleBarTheme(tp.getThemeID());
                viewDelegate.applyTransition(true, state.getTransitionDetails());
            } else if (themeMode == 1) {
                viewDelegate.applyTransition(false, state.getTransitionDetails());
            }


        }
    }

    public void setShareInfo(final WebOpenParams params) {
        // Posting moves the title bar changes onto the main thread whatever thread the caller is
        // on.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                initCustomerService(params);
            }
        });

    }

    private void initCustomerService(WebOpenParams params) {
        // Stored before the viewDelegate check, so the login result can still use it after an
        // early return.
        this.openParams = params;
        if (viewDelegate == null) {
            return;
        }
        WebTitleBar titleBar = viewDelegate.getTitleBar();
        if (titleBar != null) {
            titleBar.setRightSecondItem("icon", "customer_service");
            // When the helper allows it, the alert pop window is shown and its show count is
            // incremented.
            if (CustomerServiceHelper.shouldShowPopWindow()) {
                titleBar.setRightSecondAlertPopWindow(getResources().getString(R.string
                        .customer_service_title_alert));
                CustomerServiceHelper.incrementPopWindowTimes();
            }
        }

        if (titleBar == null) {
            return;
        }
        titleBar.setRightSecondItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click disables future pop windows. Logged-in users open customer service
                // directly; others get a login request under code 20000, which onActivityResult
                // picks up.
                CustomerServiceHelper.disablePopWindow();
                if (ServiceManager.getService(AccountDataManager.class).isLogin()) {
                    RouterHelper.openCustomerService(WebViewActivity.this, openParams.title, openParams.url,
                            openParams.source, gdExtJson);
                } else {
                    Intent intent = RouterHelper.createUserRequestWithPopup(WebViewActivity.this,
                            "online_service", true).buildIntent();
                    startActivityForResult(intent, 20000);
                }

            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        // Customer service reopens only for request code 20000, when the result carries from =
        // "online_service", a current user exists and openParams was stored.
        if (requestCode == 20000) {
            //登录后跳转页面
            if (TextUtils.equals("online_service", data.getStringExtra("from"))
                    && ServiceManager.getService(AccountDataManager.class).getCurrentUser() != null) { //只有取值且登录后才会跳转
                if (openParams != null) {
                    RouterHelper.openCustomerService(WebViewActivity.this, openParams.title, openParams.url,
                            openParams.source, gdExtJson);
                }
            }
        }

    }

    @Override
    public void setLocked(boolean locked) {
        super.setLocked(locked);
        // Skipped when viewDelegate is null, so only the base lock state changes.
        if (viewDelegate != null) {
            viewDelegate.setOverStatusBar(locked);
        }
    }

    public void setNoHeader(boolean noHeader) {
        // Unlike setLocked, this does not check viewDelegate for null.
        viewDelegate.setTitleBarVisible(!noHeader);
    }

    public String getPath() {
        return path;
    }

    @Override
    public int getState() {
        // When the screen is not locked, resetState() is returned instead of the base state.
        if(!isLocked())
            return resetState();
        return super.getState();
    }

    @Override
    public void onDestroy() {
        // Clearing pending posts keeps initCustomerService from running after destroy; the bus
        // registration is removed before the base teardown.
        mainHandler.removeCallbacksAndMessages(null);
        BusProvider.unregister(this);
        super.onDestroy();
        closeRecommendSubject();
    }

    /**
     * 关闭用户停留推荐气泡，仅限subject页面
     */
    private void closeRecommendSubject(){
        try {
            // Acts only for the subject path: it parses the extra JSON, reads subject_id and
            // closes that recommendation. Any failure, such as a missing extra, a non-object value
            // or a missing key, is caught and logged.
            if (!TextUtils.equals(path, "subject")) {
                return;
            }
            String extra = getIntent().getStringExtra("extra");
            JsonObject keys = JsonUtils.parseJsonElement(extra).getAsJsonObject();
            FeedChannelRecommendAutoOpenController.getInstance().closeForTarget(keys.get("subject_id").getAsString());
        }catch (Exception e){
            AppLogger.errorWithThrowable(TAG,"tryCloseAutoOpenRecommendSubject()",e);
        }
    }

}
