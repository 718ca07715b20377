/*
 * Sets up each app process: attachBaseContext starts the plugin manager, then onCreate runs push
 * and WebView setup in every process and APM monitoring split by process type. Only the main
 * process gets the global context callback, the audio service connection and the Flutter manager,
 * while a network process gets TTNet instead. Static fields (instance, audioService,
 * flutterManager) hold process-wide state that the static getters read, so those getters return
 * null until onCreate fills them. The audio service is bound lazily: resolveChannel starts it on
 * first use, and the connection callbacks set, clear and rebind audioService.
 */
package com.ss.android.learning.common.application;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.apm.ApmAgent;
import com.bytedance.apm.config.ApmStartConfig;
import com.bytedance.apm.core.DynamicParams;
import com.bytedance.apm.trace.TraceConfig;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.concurrent.NamedTask;
import com.bytedance.common.utility.manifest.ManifestUtils;
import com.bytedance.crash.CrashMonitor;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.CustomDataCallback;
import com.bytedance.flutterbridge.BridgeManager;
import com.bytedance.flutterlib.FlutterManager;
import com.bytedance.lynx.webview.WebViewDataCenter;
import com.bytedance.lynx.webview.WebViewManager;
import com.bytedance.lynx.webview.glue.AppInfo;
import com.bytedance.lynx.webview.glue.AppInfoGetter;
import com.bytedance.lynx.webview.listener.CommonEventListener;
import com.bytedance.lynx.webview.listener.DataReportListener;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.performance.doctorx.leakcanary.LeakWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.monitor.cloudmessage.CloudMessageHandler;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.http.legacy.message.BasicNameValuePair;
import com.ss.android.learning.common.config.AppLogConfig;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.common.network.TTNetCreator;
import com.ss.android.learning.common.push.PushDepend;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.plugin.PluginManager;
import com.ss.android.learning.plugin.cronet.CronetPluginAdapter;
import com.ss.android.learning.utils.DeviceUtils;
import com.ss.android.learning.utils.ForegroundTracker;
import com.ss.android.learning.utils.monitor.AppInfoProvider;
import com.ss.android.learning.utils.monitor.MonitorEventUtil;
import com.ss.android.learning.utils.monitor.MonitorHeaderInfoUtil;
import com.ss.android.newmedia.redbadge.setting.RedBadgeSettings;
import com.ss.android.pushmanager.PushAppContext;
import com.ss.android.pushmanager.PushDependHolder;
import com.ss.android.pushmanager.PushSettings;
import com.ss.android.pushmanager.client.MessageAppManager;
import com.ss.android.pushmanager.client.PushClientManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * App层的Application，负责Push、WebView、Monitor等初始化
 */
public class LearningApplication extends BaseLearningApplication implements AppInfoProvider, PushAppContext {

    /**
     * Hot-patch redirect read by every PatchProxy.isSupport check in this class; when it is null
     * the methods run their own bodies, otherwise a matching patch replaces the whole body and the
     * method returns straight after dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Single registry shared by the whole process and handed out by getActivityRegistry; it is
     * created at class load, so it exists even before onCreate runs.
     */
    private static final ActivityRegistry activityRegistry = new ActivityRegistry();

    /**
     * Assigned in onCreate only after initPush and initWebView have already run; initMonitor reads
     * it, so the assignment has to happen before that call.
     */
    private boolean isMainProcess;
    /**
     * Assigned only in the main process; stays null in every other process.
     */
    private ApplicationHolder monitorHolder;
    /**
     * Created only when LocalEnvHelper reports a local environment; getLeakCanaryHelper returns
     * null otherwise.
     */
    private AppDebugConfigurator leakCanaryHolder;  // 提供leakcanary实例
    /**
     * Written only from the audioServiceConnection callbacks: set when the bound binder is an
     * AudioService.AudioBinder and cleared on disconnect. It is static so resolveChannel can read
     * it without an instance.
     */
    @Nullable
    private static AudioService audioService;
    /**
     * Created only in the main process during onCreate; startAudioService returns early outside
     * the main process before it would pass this connection to bindService.
     */
    private ServiceConnection audioServiceConnection;
    /**
     * Set in the main process during onCreate and null in every other process, so getFlutterBridge
     * may only be called in the main process after onCreate.
     */
    private static FlutterManager flutterManager;

    /**
     * Registered with DeviceRegisterManager in initWebView; its onConfigUpdated callback is what
     * builds appInfoGetter.
     */
    private DeviceRegisterManager.OnDeviceRegisterListener deviceRegisterListener;
    /**
     * Null until the first device-register config update arrives, and never set on SDK levels
     * where initWebView returns early, because the listener is then not registered.
     */
    private AppInfoGetter appInfoGetter;

    public LearningApplication() {
        super("learning", "", "wallet", 1207);
    }

    /**
     * Returns the static instance cast to LearningApplication; it is null until onCreate assigns
     * it, and getInstance and getInst both delegate here.
     */
    public static LearningApplication initVersionAndChannel() {
        return (LearningApplication) BaseLearningApplication.instance;
    }

    public static LearningApplication getInstance() {
        return initVersionAndChannel();
    }

    public static LearningApplication getInst() {
        return initVersionAndChannel();
    }

    /**
     * Starts the audio service lazily when none is bound yet. Binding completes asynchronously
     * through audioServiceConnection, so a call that triggers the start can still return null;
     * later calls return the bound service. Nothing is started while the app is in the background
     * or outside the main process.
     */
    @Nullable
    public static AudioService resolveChannel() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 118, new Class[]{}, AudioService.class)) {
            return (AudioService) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 118, new Class[]{}, AudioService.class);
        }
        if (audioService == null) {
            initVersionAndChannel().startAudioService();
        }
        return audioService;
    }

    @Nullable
    public static AudioService getAudioService() {
        return resolveChannel();
    }

    /**
     * onCreate() 前调用
     * PLUGIN加载代码
     */
    @Override
    public void attachBaseContext(Context base) {
        if (PatchProxy.isSupport(new Object[]{base}, this, changeQuickRedirect, false, 119, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{base}, this, changeQuickRedirect, false, 119, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.attachBaseContext(base);
        // PluginManager.init receives this application only after super.attachBaseContext, once
        // its base context is available; this runs before any step of onCreate.
        PluginManager.init(this);

    }


    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 120, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 120, new Class[0], Void.TYPE);
            return;
        }
        super.onCreate();
        // instance is assigned only after super.onCreate returns, so the static getters still
        // return null while the superclass onCreate is running.
        instance = this;

        // 初始化Push
        initPush();

        // 初始化WebView
        initWebView();

        // Computed after push and WebView setup, so those two steps run the same way in every
        // process; everything below branches on this flag.
        isMainProcess = ProcessUtils.isMainProcess(this);

        // 初始化监控系统
        initMonitor();

        if (isMainProcess) {
            // 设置全局回调
            ApplicationRegistry.setCallback(new LearningAppInitializer());

            monitorHolder = new MainProcessApplication(this);

            // The connection only records the service and does not start it; startAudioService
            // later passes it to bindService.
            audioServiceConnection = new ServiceConnection() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    if (PatchProxy.isSupport(new Object[]{componentName, iBinder}, this, changeQuickRedirect, false, 132, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{componentName, iBinder}, this, changeQuickRedirect, false, 132, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE);
                        return;
                    }
                    // A binder of any other type is ignored, and audioService keeps its previous
                    // value.
                    if (iBinder instanceof AudioService.AudioBinder) {
                        audioService = ((AudioService.AudioBinder) iBinder).getService();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    if (PatchProxy.isSupport(new Object[]{componentName}, this, changeQuickRedirect, false, 133, new Class[]{ComponentName.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{componentName}, this, changeQuickRedirect, false, 133, new Class[]{ComponentName.class}, Void.TYPE);
                        return;
                    }
                    Log.e("AudioService", "onServiceDisconnected");
                    // The reference is cleared first so resolveChannel does not hand out the lost
                    // service, then a restart and rebind is attempted; startAudioService skips
                    // that restart if the app is in the background at that moment.
                    audioService = null;
                    startAudioService();
                }
            };

            // The Flutter manager is built synchronously in onCreate from the progressive entities
            // returned by SettingDataManager.fetchDataReturnLocal.
            flutterManager = FlutterManager.getInstance(this, ServiceManager.getService(SettingDataManager.class).fetchDataReturnLocal().getProgressiveEntities());
        } else {
            // 非主进程按需初始化TTNet
            if (ProcessUtils.isNetworkProcess(this)) {
                // A non-main process gets TTNet only if it is the network process; other secondary
                // processes skip it.
                TTNetCreator.initTTNet(this);
            }
        }

        // 初始化内存泄漏检测工具
        if (LocalEnvHelper.isLocalEnv()) {
            // Only this branch creates the configurator, which getLeakCanaryHelper needs in order
            // to return a watcher instead of null.
            leakCanaryHolder = new AppDebugConfigurator(this);
        }

        // Runs in every process, with the flag telling the plugin framework whether this is the
        // main one.
        PluginManager.initMorpheus(isMainProcess);

        // cronet 初始化
        initCronet();
    }

    private void initCronet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 121, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 121, new Class[0], Void.TYPE);
            return;
        }
        // Called last in onCreate and in every process, after TTNet may already have been set up
        // in the network process.
        CronetPluginAdapter.tryInit();
    }

    /**
     * In the main process, APM initialization runs synchronously on the caller's thread. In other
     * processes, a named background task runs initApm and then initApmHeader, so onCreate does not
     * wait for them there. onCreate reaches initApmHeader only through that task.
     */
    public void initMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 122, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 122, new Class[0], Void.TYPE);
            return;
        }
        if (isMainProcess) {
            initApm();
        } else {
            new NamedTask("monitor-init-not-main_process") {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 134, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 134, new Class[0], Void.TYPE);
                        return;
                    }
                    // initApm initializes the agent with its trace config before initApmHeader
                    // starts the same agent with the header config.
                    initApm();
                    initApmHeader();
                }
            }.start();
        }
    }

    /**
     * Enables tracing with a threshold of 1200 and initializes the shared ApmAgent with this
     * application; initApmHeader later starts that same agent instance.
     */
    private void initApm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 123, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 123, new Class[0], Void.TYPE);
            return;
        }
        TraceConfig traceConfig = new TraceConfig();
        traceConfig
                .setEnabled(true).setThreshold(1200);
        ApmAgent.getInstance().setTraceConfig(traceConfig).init(this);
    }

    /**
     * Builds the monitor header from MonitorHeaderInfoUtil plus the device id, and starts APM only
     * when the header carries a non-empty aid; otherwise it logs a warning and returns without
     * starting anything. A failed fillHeaderInfo only logs a warning, so the aid check below is
     * what actually decides whether APM starts.
     */
    public void initApmHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 124, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 124, new Class[0], Void.TYPE);
            return;
        }
        JSONObject header = new JSONObject();
        MonitorHeaderInfoUtil.setAppInfoProvider(this);
        MonitorHeaderInfoUtil.setAid(appType);
        MonitorHeaderInfoUtil.setChannel(appChannel);
        MonitorHeaderInfoUtil.setReleaseBuild(releaseBuild);
        boolean success = MonitorHeaderInfoUtil.fillHeaderInfo(header, getApplicationContext());
        if (!success) {
            AppLogger.warn("LearningApplication", "MonitorHeader: initHeader failed.");
        }

        // The device_id key is added only when AppLog returns a non-empty id; otherwise the header
        // goes on without that key.
        String deviceId = AppLog.getDeviceId();
        if (!StringUtils.isEmpty(deviceId)) {
            try {
                header.put("device_id", deviceId);
            } catch (Exception e) {
            }
        }

        boolean hasAppId = false;
        // JSONObject.getString throws when the key is absent, so a missing aid and an empty aid
        // both leave hasAppId false. For example, a header holding only device_id throws
        // JSONException here, which is caught, and the method returns after the warning.
        try {
            String aid = header.getString("aid");
            if (!TextUtils.isEmpty(aid)) {
                hasAppId = true;
            } else {
                hasAppId = false;
            }
        } catch (Exception e) {
            hasAppId = false;
        }
        if (!hasAppId) {
            AppLogger.warn("LearningApplication", "MonitorHeader: There is NO \"aid\" in header?!");
            return;
        }

        ApmStartConfig.Builder apmConfig = ApmStartConfig.builder();
        apmConfig.setEnabled(true);
        apmConfig.setHeader(header);
        apmConfig.setUploadEnabled(true);
        apmConfig.setCloudMessageHandler(new CloudMessageHandler());
        // These callbacks compute their values each time they are invoked, rather than capturing
        // them when the config is built.
        apmConfig.setDynamicParams(new DynamicParams() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Map<String, String> getCommonParams() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 135, new Class[0], Map.class)) {
                    return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 135, new Class[0], Map.class);
                }
                Map<String, String> params = new HashMap();
                List<BasicNameValuePair> commonParamList = new ArrayList();
                NetworkUtils.putCommonParams(commonParamList, true);
                // Keeps only pairs whose key and value are both non-empty, and a later pair with
                // the same key overwrites an earlier one. For example, pairs (k1, v1) and (k2,
                // empty) yield the map {k1=v1}.
                for (BasicNameValuePair pair : commonParamList) {
                    String key = pair.getName();
                    String value = pair.getValue();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        params.put(key, value);
                    }
                }
                return params;
            }

            @Override
            public String getSessionId() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 136, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 136, new Class[0], String.class);
                }
                return AppLogConfig.getSessionId();
            }

            @Override
            public long getUserId() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 137, new Class[0], Long.TYPE)) {
                    return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 137, new Class[0], Long.TYPE)).longValue();
                }
                // Returns 0 when the account service is missing or there is no current user;
                // otherwise returns that user's id.
                AccountDataManager dataManager = ServiceManager.getService(AccountDataManager.class);
                if (dataManager == null || dataManager.getCurrentUser() == null) {
                    return 0;
                } else {
                    return dataManager.getCurrentUser().userId;
                }
            }
        });
        ApmAgent.getInstance().start(apmConfig.build());
    }

    /**
     * Sets up the WebView kernel and its reporting hooks only on SDK levels LOLLIPOP (21) through
     * P (28) inclusive. On API 29 or API 19, for example, it returns at once, so no crash tag
     * callback, no device-register listener and no appInfoGetter are installed. It runs in every
     * process, because onCreate calls it before checking the process type.
     */
    private void initWebView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 125, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 125, new Class[0], Void.TYPE);
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        WebViewManager.init(getContext());
        // Data reports are only logged at debug level, with params serialized through
        // CommonGsonWrapper.
        WebViewDataCenter.setDataReportListener(new DataReportListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReport(String category, String url, Map<String, Object> params) {
                if (PatchProxy.isSupport(new Object[]{category, url, params}, this, changeQuickRedirect, false, 138, new Class[]{String.class, String.class, Map.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{category, url, params}, this, changeQuickRedirect, false, 138, new Class[]{String.class, String.class, Map.class}, Void.TYPE);
                    return;
                }
                AppLogger.debug("TTWebView#onDataReport", String.format("type : %s , url: %s , params %s", category, url, CommonGsonWrapper.toJson3(params)));
            }
        });
        WebViewDataCenter.setCommonEventListener(new CommonEventListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCommonEvent(boolean serviceStarted, int eventCode, String eventName, Object eventValue) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(serviceStarted ? (byte) 1 : (byte) 0), new Integer(eventCode), eventName, eventValue}, this, changeQuickRedirect, false, 139, new Class[]{boolean.class, int.class, String.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(serviceStarted ? (byte) 1 : (byte) 0), new Integer(eventCode), eventName, eventValue}, this, changeQuickRedirect, false, 139, new Class[]{boolean.class, int.class, String.class, Object.class}, Void.TYPE);
                    return;
                }
                // Each common event is logged at debug level and also forwarded to
                // MonitorEventUtil with the websdk_exception argument.
                AppLogger.debug("TTWebDataCenter#onCommonEvent", String.format("eventCode : %s, eventName : %s, eventValue: %s", eventCode, eventName, CommonGsonWrapper.toJson3(eventValue)));
                MonitorEventUtil.monitorTTWebEvent(eventCode, eventName, eventValue, "websdk_exception", null);
            }
        });

        CrashMonitor.addCustomDataCallback(new CustomDataCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Map<? extends String, ? extends String> getCustomData(CrashType crashType) {
                if (PatchProxy.isSupport(new Object[]{crashType}, this, changeQuickRedirect, false, 140, new Class[]{CrashType.class}, Map.class)) {
                    return (Map) PatchProxy.accessDispatch(new Object[]{crashType}, this, changeQuickRedirect, false, 140, new Class[]{CrashType.class}, Map.class);
                }
                // Registered for every crash type. Each invocation tags the report with the
                // WebView kind and the current use status, then resets that status after reading
                // it.
                Map<String, String> crashTags = new HashMap<>();
                crashTags.put("WebViewType", WebViewManager.isTTWebView() ? "TTWebView" : "SystemWebView");
                crashTags.put("UseStatus", WebViewDataCenter.getUseStatus() + "");
                WebViewDataCenter.resetUseStatus();
                return crashTags;
            }
        }, CrashType.ALL);

        // Registered with DeviceRegisterManager at the end of this method. onConfigUpdated
        // installs the app info getter whatever its success flag is; the device-id and
        // register-state callbacks do nothing.
        deviceRegisterListener = new DeviceRegisterManager.OnDeviceRegisterListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfigUpdated(boolean success) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 141, new Class[]{boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 141, new Class[]{boolean.class}, Void.TYPE);
                    return;
                }
                // Each config update builds a fresh getter and hands it to WebViewManager. The
                // getter reads the device id, version codes and channel at each getAppInfo call,
                // not at update time.
                appInfoGetter = new AppInfoGetter() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public AppInfo getAppInfo() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 142, new Class[0], AppInfo.class)) {
                            return (AppInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 142, new Class[0], AppInfo.class);
                        }
                        AppInfo appInfo = new AppInfo();
                        // The same 1207 that the constructor passes to the base class and getAid
                        // returns.
                        appInfo.setAppId(String.valueOf(1207));
                        appInfo.setDeviceId(AppLog.getDeviceId());
                        appInfo.setVersionCode(String.valueOf(LearningApplication.this.getVersionCode()));
                        appInfo.setUpdateVersionCode(String.valueOf(LearningApplication.this.getUpdateVersionCode()));
                        appInfo.setChannel(LearningApplication.this.getChannel());
                        return appInfo;
                    }
                };
                WebViewManager.setAppInfoGetter(appInfoGetter);
            }

            @Override
            public void onDeviceIdChanged(String newDeviceId, String oldDeviceId) {
            }

            @Override
            public void onRegisterStateChanged(boolean success, boolean registered) {
            }
        };
        DeviceRegisterManager.addListener(this.deviceRegisterListener);
    }

    /**
     * Sets the push dependency, initializes MessageAppManager and turns keep-alive, auto-start and
     * network off in PushSettings. On devices matched by the three DeviceUtils brand checks, push
     * is disabled entirely. Any exception during this setup is printed and swallowed, so onCreate
     * carries on with WebView and monitor setup.
     */
    public void initPush() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 126, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 126, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Set before initOnApplication runs; this object is passed to initOnApplication both
            // as the Context and as the PushAppContext.
            PushDependHolder.setPushDepend(PushDepend.getInstance());
            MessageAppManager.inst().initOnApplication(this, this);
            // set default config
            PushSettings config = PushSettings.getInstance();
            config.setAllowKeepAlive(false);
            config.setAllowAutoStart(false);
            config.setAllowNetwork(false);

            if (DeviceUtils.isMiui() || DeviceUtils.isHTC() || DeviceUtils.isSamsung()) {
                PushClientManager.getInstance().setPushEnabled(this, false);
            }
            Handler handler = new Handler(Looper.getMainLooper());
            // Application.onCreate runs on the main thread, so this task, posted to the main
            // looper with a 1000 ms delay, runs only after onCreate has returned.
            handler.postDelayed(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 143, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 143, new Class[0], Void.TYPE);
                        return;
                    }
                    try {
                        //初始化桌面Icon上红标显示
                        SettingDataManager settingHelper = ServiceManager.getService(SettingDataManager.class);
                        settingHelper.loadLocalSettingIfNull();
                        SettingData data = settingHelper.getSettingData();
                        // The badge shows only when getIsDesktopRedBadgeShow() is exactly 1; for
                        // example, 0 or 2 both hide it, as does missing setting data.
                        boolean redEnable = false;
                        String desktopPushArgs = null;
                        if (data != null) {
                            redEnable = data.getIsDesktopRedBadgeShow() == 1;
                            JSONObject iconArgs = data.getDesktopRedBadgeArgs();
                            if (iconArgs != null) {
                                desktopPushArgs = iconArgs.toString();
                            }
                        }
                        RedBadgeSettings.getInstance(LearningApplication.this).setShowBadge(redEnable);
                        // Args are written only when present, so a missing args object leaves
                        // whatever RedBadgeSettings already holds.
                        if (desktopPushArgs != null) {
                            RedBadgeSettings.getInstance(LearningApplication.this).setBadgeArgs(desktopPushArgs);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 127, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 127, new Class[0], String.class);
        }
        // The channel comes from AppLogConfig, and the WebView AppInfo getter also reads it
        // through this method.
        return AppLogConfig.getChannel();
    }

    @Override
    public String getVersionName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 128, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 128, new Class[0], String.class);
        }
        // Read from the SS_VERSION_NAME manifest metadata, which is a separate source from the
        // versionName field returned by getAppVersionName.
        return ManifestUtils.getString(this, "SS_VERSION_NAME");
    }

    /**
     * 获取bridgeManager
     */
    public static BridgeManager getFlutterBridge() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 129, new Class[]{}, BridgeManager.class)) {
            return (BridgeManager) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 129, new Class[]{}, BridgeManager.class);
        }
        // Depends on flutterManager, which is created only in the main process during onCreate.
        return flutterManager.getBridgeManager();
    }

    /**
     * 获取flutterManager对象
     */
    public static FlutterManager getFlutterManager() {
        return flutterManager;
    }

    /**
     * getFlutterManager and getFlutterManagerInstance both return this same field, which is null
     * outside the main process.
     */
    public static FlutterManager getFlutterManagerInstance() {
        return flutterManager;
    }

    public static ActivityRegistry getActivityRegistry() {
        return activityRegistry;
    }

    /**
     * Does nothing while ForegroundTracker reports the app in the background, where it logs a
     * warning, or outside the main process. Otherwise it both starts and binds the service: a
     * started service keeps running independently of the binding, and BIND_AUTO_CREATE creates it
     * if needed. Exceptions from either call are logged by message and dropped, leaving
     * audioService unchanged.
     */
    public void startAudioService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 130, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 130, new Class[0], Void.TYPE);
            return;
        }
        if (ForegroundTracker.getInstance().isInBackground()) {
            AppLogger.warn("LearningApplication", "start AudioService on background");
            return;
        }
        if (!ProcessUtils.isMainProcess(this)) {
            return;
        }
        try {
            Intent intent = new Intent(this, AudioService.class);
            startService(intent);
            bindService(intent, this.audioServiceConnection, BIND_AUTO_CREATE);
        } catch (Exception e) {
            AppLogger.warn("LearningApplication", e.getMessage());
        }
    }

    public LeakWatcher getLeakCanaryHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 131, new Class[0], LeakWatcher.class)) {
            return (LeakWatcher) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 131, new Class[0], LeakWatcher.class);
        }
        // Returns null unless onCreate ran in a local environment.
        return leakCanaryHolder == null ? null : leakCanaryHolder.getLeakCanaryInstance();
    }

    public AppInfoGetter getAppInfoGetter() {
        return appInfoGetter;
    }

    /**
     * These four version getters return the base class fields directly, unlike getVersionName and
     * getChannel, which read the manifest and AppLogConfig.
     */
    @Override
    public String getAppVersionName() {
        return versionName;
    }

    @Override
    public int getAppVersionCode() {
        return versionCode;
    }

    @Override
    public int getUpdateVersionCode() {
        return updateVersionCode;
    }

    @Override
    public int getManifestVersionCode() {
        return installVersionCode;
    }

    /**
     * Fixed at 1207, matching the AppInfo app id and the constructor argument.
     */
    @Override
    public int getAid() {
        return 1207;
    }
}
