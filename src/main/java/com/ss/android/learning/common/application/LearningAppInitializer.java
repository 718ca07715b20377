/*
 * Performs one-time application setup when ContextCallback.onAppAttach fires, guarded by the
 * initialized flag. It wires the slide-back component to ActivityStack, registers models and a
 * connectivity receiver, then sets up device registration. That step registers a listener, starts
 * app-log tracking, creates the account service and tags app-log with an AB experiment group. It
 * also schedules a 4-second delayed load on a background thread. The device-register listener
 * shares startTimeMillis and installIdReported with reportInstallId, so only the first
 * registration result is tracked, with its elapsed time.
 */
package com.ss.android.learning.common.application;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.config.AppLogConfig;
import com.ss.android.learning.common.events.EventRegistrar;
import com.ss.android.learning.common.events.NetworkStateChangeReceiver;
import com.ss.android.learning.components.webview.WebViewInitializer;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.models.ModelRegister;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.AppLogDataManager;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.abtest.AbManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 初始化Application的功能
 */
public class LearningAppInitializer implements ApplicationRegistry.ContextCallback {

    /**
     * Set just before the device-register listener is created; the first callback subtracts it
     * from the current time, e.g. start 1000 and callback at 3500 give a duration of 2500 ms.
     */
    private long startTimeMillis;

    /**
     * Set before any setup step runs, so a second onAppAttach returns at once even if an earlier
     * step threw.
     */
    protected volatile boolean initialized = false;
    protected EventRegistrar eventDispatcher;
    private com.ss.android.deviceregister.d.a_2 deviceRegisterListener;
    /**
     * Flipped after the first registration callback so later callbacks report nothing.
     */
    private boolean installIdReported = false;

    @Override
    public void onAppAttach(Context context) {
        if (initialized) return;

        initialized = true;
        // Every step receives the application context rather than the passed one, so no
        // shorter-lived Context is kept by the registered components.
        Context appContext = context.getApplicationContext();
        initSlideBackComponent(appContext);
        registerModels(appContext);
        registerNetworkReceiver(appContext);
        initDeviceRegister(appContext);
    }

    /**
     * 向滑动返回组件提供必要的依赖。
     * @param context Context
     */
    public void initSlideBackComponent(Context context) {
        ActivityStack.registerLifecycleCallbacks(LearningApplication.initVersionAndChannel());
        // The provider answers the slide-back component with the activity beneath the top one and
        // whether a given activity is on top; both methods synchronize on this anonymous instance.
        com.bytedance.slidebackcomponent.c.a(new com.bytedance.slidebackcomponent.a_2() {
            @Override
            public synchronized Activity a() {
                return ActivityStack.getPreviousOfTopActivity();
            }

            @Override
            public synchronized boolean a(Activity activity) {
                return ActivityStack.isTopActivity(activity);
            }
        });
    }

    /**
     * 注册Application上下文的模型
     * @param context Context
     */
    public void registerModels(Context context) {
        ModelRegister.registerForActivity(context);
    }

    /**
     * 注册网络监听
     * @param context Context
     */
    public void registerNetworkReceiver(Context context) {
        // Receives the system connectivity-change broadcast; registration goes through the object
        // returned by initVersionAndChannel, not the context parameter.
        LearningApplication.initVersionAndChannel().registerReceiver(new NetworkStateChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 初始化设备注册监听及相关服务。
     * @param context Application的Context
     */
    public void initDeviceRegister(Context context) {
        eventDispatcher = new EventRegistrar(context);

        startTimeMillis = Calendar.getInstance().getTimeInMillis();
        deviceRegisterListener = new com.ss.android.deviceregister.d.a_2() {
            @Override
            public void a(boolean isSuccess, boolean noPreviousDid) {
                // 只上报第一次回调
                if (!installIdReported) {
                    // Duration is wall-clock milliseconds between listener creation and this first
                    // callback.
                    reportInstallId(Calendar.getInstance().getTimeInMillis() - startTimeMillis, isSuccess, noPreviousDid);
                    installIdReported = true;
                }
            }

            @Override
            public void a(String password, String device_id) {
            }

            @Override
            public void a(boolean use_old_did) {
            }
        };
        // The listener is registered before tracking starts, so it is already in place when
        // AppLogConfig.startTracking runs.
        com.ss.android.deviceregister.d.a(deviceRegisterListener);
        AppLogConfig.startTracking(context);

        // 预先创建账户服务实例
        ServiceManager.getService(AccountDataManager.class);

        // 切到测试环境后才可以做的处理
        if (LocalEnvHelper.isLocalEnv()) {
            initEventSenderProxy();
        }

        // 初始化applog
        initAppLog(context);
        // 创建延迟加载的任务
        scheduleDelayedTasks(context);
    }

    private void initAppLog(Context context) {
        // Looks up the group this install belongs to for the named open-screen login experiment.
        String abGroup = com.ss.android.learning.utils.ServiceLocator.getInstance().getService(AbManager.class).getGroup("learning_android_open_screen_login_test");//这里取AB实验
        Bundle abConfigBundle = new Bundle();
        abConfigBundle.putString("ab_group", abGroup);
        // applog上报ab实验组
        AppLog.c(context);
        // The bundle carries the experiment group under "ab_group" to app-log.
        AppLog.a(abConfigBundle);
    }

    /**
     * 初始化EventSender的Host
     */
    public void initEventSenderProxy() {
        com.ss.android.learning.utils.ServiceLocator.getInstance().getService(AppLogDataManager.class).initEventSenderProxyHost();
    }

    /**
     * 创建延迟加载的任务
     * @param context Context
     */
    public void scheduleDelayedTasks(final Context context) {
        // Fires once after 4 seconds on a new thread and runs loadDelayedData there, off the
        // caller's thread; any error goes to the shared RxSubscribeUtil.errorConsumer.
        Observable.timer(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long timer) throws Exception {
                        loadDelayedData(context);
                    }
                }, RxSubscribeUtil.errorConsumer);
    }

    /**
     * 加载延迟调用的数据
     * @param context Context
     */
    public void loadDelayedData(Context context) {
        // Uses the account service instance that initDeviceRegister already created.
        ServiceManager.getService(AccountDataManager.class).initRechargeAmountList();
        WebViewInitializer.preloadBlankPage(context);
    }

    private void reportInstallId(long durationMs, boolean isSuccess, boolean noPreviousDid) {
        // JSONObject.put can throw JSONException; catching it here keeps a failed report from
        // propagating into the device-register callback.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("install_id_duration", durationMs);
            jsonObject.put("install_id_success", isSuccess);
            jsonObject.put("install_id_noPreviousDid", noPreviousDid);

            // The event payload holds the duration, the success flag and the no-previous-device-id
            // flag, e.g. {install_id_duration: 2500, install_id_success: true,
            // install_id_noPreviousDid: false}.
            EventTracker.track("get_install_id", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
