/*
 * Main-process startup. The constructor calls initialize, which runs crash reporting, network and
 * service setup, model registration, first-launch recording, splash, images, logging, the
 * customer-service plugin, the socket channel, RPC, the AppLog listener and the web bridge in a
 * fixed order, then starts observing ForegroundTracker. After startup, two triggers drive the
 * work. The foreground observer refreshes account and settings, fetches search-box words and may
 * show reward and coupon popups. The AppLog listener, once k.a(AppLog.l()) is false, runs the APM
 * header, push reporting, launch popups and plugins. They share launchPopupShown and
 * shouldDelayRefresh. Each method first yields to a registered PatchProxy patch.
 */
package com.ss.android.learning.common.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.k;
import com.bytedance.common.utility.b.e;
import com.bytedance.crash.g_2;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.rpc.m;
import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.baselibrary.network.ConfigInterceptor;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.api.model.GetSearchBoxWordResponse;
import com.ss.android.learning.common.config.AppLogConfig;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.config.RouterInitializer;
import com.ss.android.learning.common.frankie.FrankieInitHelper;
import com.ss.android.learning.common.network.NetworkInit;
import com.ss.android.learning.common.network.RequestDepend;
import com.ss.android.learning.components.webview.WebViewInitializer;
import com.ss.android.learning.components.webview.bridge.BridgeRegistry;
import com.ss.android.learning.containers.account.activities.UserPrivacyAlertActivity;
import com.ss.android.learning.containers.activateReward.activities.ActivateRewardActivity;
import com.ss.android.learning.containers.couponAlert.activities.CouponPopupAlertActivity;
import com.ss.android.learning.containers.couponAlert.activities.FreshCouponAlertActivity;
import com.ss.android.learning.containers.main.helpers.FeedChannelRecommendAutoOpenController;
import com.ss.android.learning.models.ModelRegister;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.im.ws.wschannel.WsChannelManager;
import com.ss.android.learning.models.index.SearchDataManager;
import com.ss.android.learning.models.setting.PreferenceDataManager;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.update.UpdateDataManager;
import com.ss.android.learning.plugin.PluginManager;
import com.ss.android.learning.splash.SplashAdManager;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.ForegroundTracker;
import com.ss.android.learning.utils.NotificationPop;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.log.ALogInitHelper;
import com.ss.android.learning.utils.customerservice.CustomerServicePluginHelper;
import com.ss.android.learning.utils.crash.CrashCallback;
import com.ss.android.learning.utils.image.FrescoHelper;
import com.ss.android.pushmanager.client.MessageAppManager;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Initializes the components of the main process.
 */
public class MainProcessApplication extends ApplicationHolder {
    /**
     * Static patch hook handed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //====================参与初始化的变量=====================/
    private LearningApplication application2;

    /**
     * Holds the listener handed to AppLog.a in initAppLog; it is null until that method runs.
     */
    private AppLog.e appLogListener;

    /**
     * All setup happens inside the constructor, so building this object is the startup itself.
     * application2 must be assigned before initialize, because most steps read it.
     */
    public MainProcessApplication(LearningApplication application) {
        super(application);
        this.application2 = application;
        initialize();
    }

    public void initialize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 144, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 144, new Class[0], Void.TYPE);
            return;
        }
        // Steps run one after another on the calling thread. Those that wrap work in an e started
        // with a() (alog, splash) hand that work off instead of doing it inline.
        initCrashReporter();
        initNetworkAndServices();
        registerModelsAndErrorHandler();
        recordFirstLaunch();
        initSplash();
        initAppUtils();
        initAlog();
        initTracking();
        initWebSocket();
        initRpc();
        initAppLog();
        initBridge();
        // The tracker is registered for activity callbacks before the observer is attached, and
        // the observer is added only after every init call above has returned.
        LearningApplication.getInstance().registerActivityLifecycleCallbacks(ForegroundTracker.getInstance());
        ForegroundTracker.getInstance().addObserver(new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void update(Observable observable, Object inBackground) {
                if (PatchProxy.isSupport(new Object[]{observable, inBackground}, this, changeQuickRedirect, false, 162, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{observable, inBackground}, this, changeQuickRedirect, false, 162, new Class[]{Observable.class, Object.class}, Void.TYPE);
                    return;
                }
                // inBackground must be a non-null Boolean, or the cast or unboxing throws. A false
                // value starts the refresh work. A true value only clears shouldDelayRefresh, so
                // every false value after the first true one refreshes at once.
                if (!(((boolean) (Boolean) inBackground))) {
                    if (shouldDelayRefresh) {//第一次进入前台时延迟4s获取用户信息
                        // Until a background update arrives, each foreground update schedules its
                        // own 4-second refresh, because shouldDelayRefresh is cleared only in the
                        // else branch. No Disposable is kept for the timer.
                        io.reactivex.Observable.timer(4, TimeUnit.SECONDS)
                                .subscribe(new Consumer<Long>() {

                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void accept(Long tick) throws Exception {
                                        if (PatchProxy.isSupport(new Object[]{tick}, this, changeQuickRedirect, false, 163, new Class[]{Long.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{tick}, this, changeQuickRedirect, false, 163, new Class[]{Long.class}, Void.TYPE);
                                            return;
                                        }
                                        refreshAccountAndSettings();
                                    }

                                });
                    } else {
                        refreshAccountAndSettings();
                    }
                    // Search-box words are fetched on every foreground update, whatever the
                    // refresh delay. A missing SearchDataManager skips this, and errors go to
                    // RxSubscribeUtil.errorConsumer.
                    SearchDataManager searchDataManager = ServiceManager.getService(SearchDataManager.class);
                    if (searchDataManager != null) {
                        searchDataManager.getSearchBoxWord()
                                .subscribe(new Consumer<GetSearchBoxWordResponse>() {

                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void accept(GetSearchBoxWordResponse getSearchBoxWordResponse) throws Exception {
                                        if (PatchProxy.isSupport(new Object[]{getSearchBoxWordResponse}, this, changeQuickRedirect, false, 164, new Class[]{GetSearchBoxWordResponse.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{getSearchBoxWordResponse}, this, changeQuickRedirect, false, 164, new Class[]{GetSearchBoxWordResponse.class}, Void.TYPE);
                                            return;
                                        }
                                        // No scheduler is set, so this runs on whatever thread
                                        // getSearchBoxWord emits on.
                                        searchDataManager.saveSearchBoxWord(getSearchBoxWordResponse.data);
                                    }

                                }, RxSubscribeUtil.errorConsumer);
                    }
                    // These checks repeat on every foreground update, but only while AppLog.h() is
                    // non-empty. showActivateReward still returns early when today's date is
                    // already stored.
                    if (!TextUtils.isEmpty(AppLog.h())) {
                        showActivateReward();
                        CouponPopupAlertActivity.checkCouponAlert();
                    }
                } else {
                    shouldDelayRefresh = false;
                }
            }

        });
    }

    /**
     * Handlers are registered before the serializer and protocol are set.
     */
    private void initBridge() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 145, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 145, new Class[0], Void.TYPE);
            return;
        }
        BridgeRegistry.registerHandlers();
        // The serializer returns only bridgeResponse.data, so the response's other fields are left
        // out of the serialized JSON.
        com.bytedance.hybrid.bridge.models.BridgeResponse.setSerializer(new com.bytedance.hybrid.bridge.models.BridgeResponse.Serializer() {
            @Override
            public JsonElement serialize(com.bytedance.hybrid.bridge.models.BridgeResponse bridgeResponse) {
                return bridgeResponse.data;
            }
        });
        com.bytedance.hybrid.bridge.host.WebBridgeConfig.setProtocol(new com.bytedance.hybrid.bridge.protocol.BridgeProtocol());
    }

    private void initRpc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 146, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 146, new Class[0], Void.TYPE);
            return;
        }
        // DomainConfig.getBaseUrl() is read once here, and the resulting config is passed with
        // application2 to m.a before the interceptor is added.
        com.bytedance.rpc.c transportConfig = m.b().a(DomainConfig.getBaseUrl()).a(true).a();
        m.a(application2, transportConfig);
        RequestDepend rInfo = new RequestDepend(application2);
        // The interceptor wraps a RequestDepend built on application2, the same application the
        // config above was installed with.
        com.bytedance.rpc.transport.ttnet.b.a(new ConfigInterceptor(rInfo));
    }

    /**
     * Called from the foreground observer, either at once or after the 4-second timer. The account
     * refresh and the settings load start without waiting for each other. Only
     * fetchWechatPlanSetting waits, because it sits in the refresh's completion action. Errors
     * from refreshUserInfo go to an empty consumer, and an errored refresh never reaches the
     * completion action.
     */
    public void refreshAccountAndSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 147, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 147, new Class[0], Void.TYPE);
            return;
        }
        AccountDataManager manager = ServiceManager.getService(AccountDataManager.class);
        if (manager != null) {
            manager.refreshUserInfo(true).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer(),
                    new Action() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() throws Exception {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 165, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 165, new Class[0], Void.TYPE);
                                return;
                            }
                            // A fresh lookup inside the action; it shadows the outer manager
                            // variable and does nothing if no SettingDataManager is registered.
                            SettingDataManager manager = ServiceManager.getService(SettingDataManager.class);
                            if (manager != null) {
                                manager.fetchWechatPlanSetting();
                            }
                        }
                    });
        }
        SettingDataManager sm = ServiceManager.getService(SettingDataManager.class);
        // Skipped when no SettingDataManager is registered.
        if (sm != null) {
            RxSubscribeUtil.subscribe2(sm.loadSettingData());
        }
    }

    public void initNetworkAndServices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 148, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 148, new Class[0], Void.TYPE);
            return;
        }
        // Runs network, router, AppLog configuration and WebView setup in that order on the
        // calling thread.
        NetworkInit.init(application2);

        RouterInitializer.initRouter(application2);

        AppLogConfig.init(application2);

        WebViewInitializer.initialize(application2);
    }

    public void initAppLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 149, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 149, new Class[0], Void.TYPE);
            return;
        }
        // Only the no-argument callback does work; the JSONObject and boolean callbacks are empty.
        appLogListener = new AppLog.e() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 166, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 166, new Class[0], Void.TYPE);
                    return;
                }
                // Each call that passes this check starts a new task. Launch popups are kept to
                // one run only by launchPopupShown in initLaunchPopup, and the other steps in
                // run() repeat each time.
                if (!k.a(AppLog.l())) {
                    new e("monitor init") {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 167, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 167, new Class[0], Void.TYPE);
                                return;
                            }
                            // Steps run in sequence inside run(), so if one throws, the steps
                            // after it are skipped for that call.
                            application2.initApmHeader();
                            reportAppLogUpdate();
                            initLaunchPopup();
                            FrankieInitHelper.init2();
                            com.ss.android.newmedia.redbadge.b_2.a(application2).c();
                            PluginManager.start();
                        }
                    }.a();
                }
            }

            @Override
            public void a(JSONObject jsonObject) {

            }

            @Override
            public void a(boolean value) {

            }
        };
        // Registered after initNetworkAndServices, so AppLogConfig.init has already run when the
        // listener is attached.
        AppLog.a(appLogListener);
    }

    private void initAppUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 150, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 150, new Class[0], Void.TYPE);
            return;
        }
        FrescoHelper.initialize(application2);
    }

    private void initAlog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 151, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 151, new Class[0], Void.TYPE);
            return;
        }
        // ALogInitHelper.init runs inside an e named "init_alog" that is started with a(), not
        // directly in this method.
        new e("init_alog") {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 168, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 168, new Class[0], Void.TYPE);
                    return;
                }
                ALogInitHelper.init(application2);
            }
        }.a();
    }

    public void registerModelsAndErrorHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 152, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 152, new Class[0], Void.TYPE);
            return;
        }
        // Models are registered before the handler is set; any RxJava error that reaches
        // RxJavaPlugins after this point is logged with its full stack trace under the
        // RxGlobalError tag instead of going to the default handling.
        ModelRegister.registerForGlobal(application2);
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 169, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 169, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                Logger.e("RxGlobalError", Log.getStackTraceString(throwable));
            }

        });
    }

    public void reportAppLogUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 153, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 153, new Class[0], Void.TYPE);
            return;
        }
        // The map starts empty; the same map object goes to AppLog.a and then, with the context,
        // to handleAppLogUpdate.
        HashMap<String, String> map = new HashMap<>();
        AppLog.a(map);
        com.ss.android.pushmanager.client.MessageAppManager.inst().handleAppLogUpdate(getContext(), map);
    }

    private void initLaunchPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 154, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 154, new Class[0], Void.TYPE);
            return;
        }
        // Guards against repeat runs within this instance. The flag is set only after the
        // AppLog.h() check passes, so an empty value lets a later listener call try again.
        if (launchPopupShown) {
            return;
        }
        if (TextUtils.isEmpty(AppLog.h())) {
            AppLogger.debug("MainProcessApplication", "initLaunchPopup(): iid is empty, return");
            return;
        }
        launchPopupShown = true;
        AppLogger.debug("MainProcessApplication", "initLaunchPopup(): init");
        // showFreshCouponAlert and showActivateReward repeat the AppLog.h() check, which passes
        // here because it was just checked above.
        showFreshCouponAlert();
        showActivateReward();
        CouponPopupAlertActivity.checkCouponAlert();
        UserPrivacyAlertActivity.show();
        NotificationPop.checkAndShow();
        FeedChannelRecommendAutoOpenController.getInstance().markReady();
        ServiceManager.getService(UpdateDataManager.class).checkUpdate();
    }

    /**
     * Instance-level and never persisted, so a new instance shows the launch popups again.
     */
    private boolean launchPopupShown = false;

    public void showFreshCouponAlert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 155, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 155, new Class[0], Void.TYPE);
            return;
        }
        // Returns early only when the manager exists and the openFreshCoupon preferences hold
        // openedFreshCoupon as true. A missing manager or preferences file falls through to the
        // AppLog.h() check.
        PreferenceDataManager manager = ServiceLocator.getInstance().getService(PreferenceDataManager.class);
        if (manager != null) {
            SharedPreferences prefs = manager.getSharedPreferences("openFreshCoupon");
            boolean open = prefs != null && prefs.getBoolean("openedFreshCoupon", false);
            if (open) {
                return;
            }
        }
        if (!TextUtils.isEmpty(AppLog.h())) {
            FreshCouponAlertActivity.checkFreshCoupon();
        }
    }

    public void showActivateReward() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 156, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 156, new Class[0], Void.TYPE);
            return;
        }
        //判断当天是否已经弹出过弹窗
        String day = DateUtils.getTodayString();
        // Compares the stored start_time with today's string from DateUtils. If the two are equal,
        // the method returns before the AppLog.h() check. When k.a(startData) is true, the date
        // never blocks.
        String startData = ActivateRewardActivity.getRewardPrefs().getString("start_time", "");
        if (!k.a(startData) && startData.equals(day))
            return;
        if (!TextUtils.isEmpty(AppLog.h())) {
            // Reached only when no equal date is stored and AppLog.h() is non-empty.
            ActivateRewardActivity.showActivateReward(false);
        }
    }

    private void recordFirstLaunch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 157, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 157, new Class[0], Void.TYPE);
            return;
        }
        // Only the first run after install sees isFirstLaunch as true and writes the flag,
        // firstLaunchTime and nativePushTime, so the two timestamps are set once. apply updates
        // the in-memory preferences at once and writes to disk in the background.
        SharedPreferences sp = getApplication().getSharedPreferences("localSetting", Context.MODE_PRIVATE);
        isFirstLaunch = sp.getBoolean("isFirstLaunch", true);
        if (isFirstLaunch) {
            //安装后第一次启动app,记录启动时间
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isFirstLaunch", false);
            editor.putLong("firstLaunchTime", System.currentTimeMillis());
            editor.putLong("nativePushTime", DateUtils.getTomorrowEveningMillis());
            editor.apply();
        }
    }

    /**
     * 初始化crash相关
     */
    private void initCrashReporter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 158, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 158, new Class[0], Void.TYPE);
            return;
        }
        // Runs before every other step in initialize, with the application context and a
        // CrashCallback built on that context.
        g_2.a(getContext(), new CrashCallback(getContext()), true, true, true);
    }

    /**
     * 闪屏初始化
     */
    private void initSplash() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 159, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 159, new Class[0], Void.TYPE);
            return;
        }
        // SplashAdManager.initSplashAd runs inside an e named "splash sdk init" that is started
        // with a(), not directly in this method.
        new e("splash sdk init") {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 170, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 170, new Class[0], Void.TYPE);
                    return;
                }
                SplashAdManager.initSplashAd(application2);
            }
        }.a();
    }

    /**
     * 客服初始化
     */
    private void initTracking() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 160, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 160, new Class[0], Void.TYPE);
            return;
        }
        CustomerServicePluginHelper.getInstance().tryInit();
    }

    /**
     * 初始化长连接
     */
    private void initWebSocket() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 161, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 161, new Class[0], Void.TYPE);
            return;
        }
        // Uses WsChannelManager's shared instance and passes it application2.
        WsChannelManager.inst().init(application2);
    }

    /**
     * Set by recordFirstLaunch: true only during the first run after install, false on every later
     * one.
     */
    private boolean isFirstLaunch;
    /**
     * Starts true so the first foreground update delays the account refresh by 4 seconds; the
     * first background update clears it, and nothing sets it back.
     */
    private boolean shouldDelayRefresh = true;
}
