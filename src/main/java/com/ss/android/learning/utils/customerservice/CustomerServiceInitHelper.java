/*
 * Connects the app to the customer-service SDK, and keeps the SDK and the message WebSocket in
 * step with login and foreground state. init fetches the CustomerServiceProxy from ServiceManager
 * and passes it the CustomerServiceInfos and Handlers, which supply app data and utilities. It
 * then attaches the monitor that forwards metrics to MonitorEventUtil, registers the account
 * subscriber on MessageBus and starts watching foreground changes. The static fields application
 * and customerServiceProxy are filled by init and read by the later callbacks, so init must run
 * before they fire. The socket opens when the SDK reports a token, closes on logout or on going to
 * the background, and reopens with the proxy's token on return to the foreground.
 */
package com.ss.android.learning.utils.customerservice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.learning.customerservicesdk.CustomerServiceProxy;
import com.bytedance.learning.customerservicesdk.interfaces.CustomerServiceMonitor;
import com.bytedance.learning.customerservicesdk.interfaces.Handlers;
import com.bytedance.learning.customerservicesdk.interfaces.ImageLoader;
import com.bytedance.learning.customerservicesdk.interfaces.Infos;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.CommonParamsUtil;
import com.ss.android.learning.LearningConstants;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.learning.models.im.ws.IMWSManager;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.ForegroundTracker;
import com.ss.android.learning.utils.KeyboardUtils;
import com.ss.android.learning.utils.StatusBarUtil;
import com.ss.android.learning.utils.monitor.MonitorEventUtil;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.messagebus.Subscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ws链接在onTokenGot中建立；onAccountLogout中还需调用CS的logout方法
 * 前后台切换时需通知 CS
 */
public class CustomerServiceInitHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in init and passed to IMWSManager whenever a connection is opened.
     */
    private static Application application;
    /**
     * Assigned in init. The account subscriber, the foreground observer and connectWebSocket's
     * callers all use it without a null check, so they rely on init having run.
     */
    private static CustomerServiceProxy customerServiceProxy;
    private static AccountEventSubscriber eventSubscriber = new AccountEventSubscriber();
    private static CustomerServiceImageLoader imageLoader = new CustomerServiceImageLoader();
    public static CustomerServiceInfos infos = new CustomerServiceInfos();

    /**
     * Callbacks the SDK uses for app-side work: hiding the keyboard, status-bar styling, event
     * tracking, creating API services, supplying the image loader, and the token hand-off that
     * opens the socket.
     */
    private static Handlers handlers = new Handlers() {
        @Override
        public void hideKeyboard(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 8795,
                new Class[]{Context.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 8795,
                    new Class[]{Context.class}, void.class);
                return;
            }
            KeyboardUtils.hideSoftInput(context);
        }

        @Override
        public void translucentStatusBar(Activity activity, boolean translucent) {
            // The boolean travels through PatchProxy as a Byte, 1 for true and 0 for false,
            // because the argument array can only hold objects.
            if (PatchProxy.isSupport(new Object[]{activity, new Byte(translucent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8796,
                new Class[]{Activity.class, boolean.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{activity, new Byte(translucent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8796,
                    new Class[]{Activity.class, boolean.class}, void.class);
                return;
            }
            // The translucent flag is passed on unchanged as StatusBarUtil's light-mode flag.
            StatusBarUtil.setStatusBarLightMode(activity, translucent);
        }

        @Override
        public void appLogEvent(String tag, JSONObject jsonObject) {
            if (PatchProxy.isSupport(new Object[]{tag, jsonObject}, this, changeQuickRedirect, false, 8797,
                new Class[]{String.class, JSONObject.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{tag, jsonObject}, this, changeQuickRedirect, false, 8797,
                    new Class[]{String.class, JSONObject.class}, void.class);
                return;
            }
            // The tag and JSON payload go to EventTracker as they are.
            EventTracker.trackEvent(tag, jsonObject);
        }

        @Override
        public <T> T createApiService(Class<T> aClass) {
            if (PatchProxy.isSupport(new Object[]{aClass}, this, changeQuickRedirect, false, 8798,
                new Class[]{Class.class}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{aClass}, this, changeQuickRedirect, false, 8798,
                    new Class[]{Class.class}, Object.class);
            }
            // Builds an implementation of the requested interface from the client that
            // Request.instance() returns for a fixed base address.
            return Request.instance().getClient("https://api.example/").create(aClass);
        }

        @Override
        public ImageLoader getImageLoader() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8799,
                new Class[0], ImageLoader.class)) {
                return (ImageLoader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8799,
                    new Class[0], ImageLoader.class);
            }
            // Returns the one loader instance held in this class, so every SDK image request goes
            // through its tag-based matching.
            return imageLoader;
        }

        // The SDK calls this with its token. This is where the socket is opened after login; the
        // login handler below only informs the SDK.
        @Override
        public void onTokenGot(String token) {
            if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, 8800,
                new Class[]{String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, false, 8800,
                    new Class[]{String.class}, void.class);
                return;
            }
            //拿到token后链接ws
            connectWebSocket(token);
        }
    };
    /**
     * Forwards each SDK metric to MonitorEventUtil. SLA reports map to sendTraceUrl, API errors to
     * sendTraceUrlDirect, count values to monitorFloatValue and status rates to
     * monitorServiceEvent.
     */
    private static CustomerServiceMonitor monitor = new CustomerServiceMonitor() {
        @Override
        public void monitorCommonLog(String key, String msg, JSONObject extra) {
            if (PatchProxy.isSupport(new Object[]{key, msg, extra}, this, changeQuickRedirect, false, 8803,
                new Class[]{String.class, String.class, JSONObject.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{key, msg, extra}, this, changeQuickRedirect, false, 8803,
                    new Class[]{String.class, String.class, JSONObject.class}, void.class);
                return;
            }
            MonitorEventUtil.logEvent(key, msg, extra);
        }

        @Override
        public void monitorSLA(long category, long metric, String key, String msg, String url, int duration, JSONObject extra) {
            if (PatchProxy.isSupport(new Object[]{category, metric, key, msg, url, duration, extra}, this, changeQuickRedirect, false, 8801,
                new Class[]{long.class, long.class, String.class, String.class, String.class, int.class, JSONObject.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{category, metric, key, msg, url, duration, extra}, this, changeQuickRedirect, false, 8801,
                    new Class[]{long.class, long.class, String.class, String.class, String.class, int.class, JSONObject.class}, void.class);
                return;
            }
            MonitorEventUtil.sendTraceUrl(category, metric, key, msg, url, duration, extra);
        }

        @Override
        public void monitorApiError(long category, long metric, String key, String msg, String url, int duration, JSONObject extra) {
            if (PatchProxy.isSupport(new Object[]{category, metric, key, msg, url, duration, extra}, this, changeQuickRedirect, false, 8802,
                new Class[]{long.class, long.class, String.class, String.class, String.class, int.class, JSONObject.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{category, metric, key, msg, url, duration, extra}, this, changeQuickRedirect, false, 8802,
                    new Class[]{long.class, long.class, String.class, String.class, String.class, int.class, JSONObject.class}, void.class);
                return;
            }
            MonitorEventUtil.sendTraceUrlDirect(category, metric, key, msg, url, duration, extra);
        }

        @Override
        public void monitorStatusRate(String category, int value, JSONObject extra) {
            if (PatchProxy.isSupport(new Object[]{category, value, extra}, this, changeQuickRedirect, false, 8804,
                new Class[]{String.class, int.class, JSONObject.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{category, value, extra}, this, changeQuickRedirect, false, 8804,
                    new Class[]{String.class, int.class, JSONObject.class}, void.class);
                return;
            }
            // The category, value and extra pass through to monitorServiceEvent unchanged.
            MonitorEventUtil.monitorServiceEvent(category, value, extra);
        }

        @Override
        public void monitorDuration(String name, JSONObject extraStart, JSONObject extraEnd){
            if (PatchProxy.isSupport(new Object[]{name, extraStart, extraEnd}, this, changeQuickRedirect, false, 8805,
                new Class[]{String.class, JSONObject.class, JSONObject.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{name, extraStart, extraEnd}, this, changeQuickRedirect, false, 8805,
                    new Class[]{String.class, JSONObject.class, JSONObject.class}, void.class);
                return;
            }
            MonitorEventUtil.monitorDuration(name, extraStart, extraEnd);
        }

        @Override
        public void monitorObject(Object object){ }

        @Override
        public void monitorOnCount(String type, String key, float value){
            if (PatchProxy.isSupport(new Object[]{type, key, value}, this, changeQuickRedirect, false, 8806,
                new Class[]{String.class, String.class, float.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{type, key, value}, this, changeQuickRedirect, false, 8806,
                    new Class[]{String.class, String.class, float.class}, void.class);
                return;
            }
            // The float count is recorded under its type and key.
            MonitorEventUtil.monitorFloatValue(type, key, value);
        }

        @Override
        public void monitorEvent(String category, String metric,
                                 Map<String, Object> extraValues){
            if (PatchProxy.isSupport(new Object[]{category, metric, extraValues}, this, changeQuickRedirect, false, 8807,
                new Class[]{String.class, String.class, Map.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{category, metric, extraValues}, this, changeQuickRedirect, false, 8807,
                    new Class[]{String.class, String.class, Map.class}, void.class);
                return;
            }
            // The key joins category and metric with an underscore; for example, "im" and "send"
            // give "im_send".
            String eventKey = category + "_" + metric;
            Logger.d("CustomerServiceInitHelper", eventKey);
            JSONObject params = new JSONObject();

            // extraValues must not be null, or the loop throws. An entry that JSONObject.put
            // rejects, such as a NaN or infinite number, is printed and skipped, and the remaining
            // entries are still sent.
            for (Map.Entry<String, Object> entry : extraValues.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                try {
                    params.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            MonitorEventUtil.monitorEvent(eventKey, params);
        }

        @Override
        public void monitorDebugLog(String category, String metric, Throwable throwable){
            if (PatchProxy.isSupport(new Object[]{category, metric, throwable}, this, changeQuickRedirect, false, 8808,
                new Class[]{String.class, String.class, Throwable.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{category, metric, throwable}, this, changeQuickRedirect, false, 8808,
                    new Class[]{String.class, String.class, Throwable.class}, void.class);
                return;
            }
            // Only the category and metric reach the debug log.
            com.ss.android.baselibrary.files.logging.AppLogger.debug(category, metric);
        }
    };

    public CustomerServiceInitHelper() {
    }

    public static void init(Application app) {
        if (PatchProxy.isSupport(new Object[]{app}, null, changeQuickRedirect, true, 8791,
            new Class[]{Application.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{app}, null, changeQuickRedirect, true, 8791,
                new Class[]{Application.class}, void.class);
            return;
        }
        // The proxy is fetched and initialised before MessageBus registration and the foreground
        // observer. This order means account and foreground callbacks always find it set.
        customerServiceProxy = ServiceManager.getService(CustomerServiceProxy.class);
        customerServiceProxy.init(app, infos, handlers);
        customerServiceProxy.setMonitor(monitor);
        MessageBus.getInstance().register(eventSubscriber);
        observeAppBackground();
        application = app;
    }

    private static void observeAppBackground() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8792,
            new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8792,
                new Class[0], void.class);
            return;
        }
        // Each foreground change is ignored while no user is logged in. In that case the switch
        // neither reaches the SDK nor touches the socket.
        ForegroundTracker.getInstance().addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (PatchProxy.isSupport(new Object[]{o, arg}, this, changeQuickRedirect, false, 8809,
                    new Class[]{Observable.class, Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{o, arg}, this, changeQuickRedirect, false, 8809,
                        new Class[]{Observable.class, Object.class}, void.class);
                    return;
                }
                boolean logined = ServiceManager.getService(AccountDataManager.class).isLogin();
                if(!logined) return;//未登录时直接返回

                // The arg is unboxed as the background flag, so the tracker must send a non-null
                // Boolean, or this line throws.
                boolean isBackGround = (boolean)arg;
                Logger.d("CustomerServiceInitHelper", "isBackGround:" +isBackGround);
                customerServiceProxy.notifyAppTaskSwitchChange(isBackGround);
                // The SDK hears of the switch before the socket changes. Going to the background
                // closes the socket; returning reopens it with the token the proxy holds now,
                // since no token is kept in this class.
                if (isBackGround) {
                    disconnectWebSocket();
                } else {
                    //回到前台后重新连接WebSocket
                    connectWebSocket(customerServiceProxy.getToken());
                }

            }
        });
    }

    /**
     * Called from onTokenGot and on return to the foreground. It hands the application and token
     * to IMWSManager, which owns the connection.
     */
    public static void connectWebSocket(String token) {
        if (PatchProxy.isSupport(new Object[]{token}, null, changeQuickRedirect, true, 8793,
            new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{token}, null, changeQuickRedirect, true, 8793,
                new Class[]{String.class}, void.class);
            return;
        }
        Logger.d("CustomerServiceInitHelper", "connect ws connection");
        IMWSManager.getInstance().connectMessageWS(application, token);
    }

    /**
     * Called on logout and on going to the background; IMWSManager does the actual closing.
     */
    public static void disconnectWebSocket() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8794,
            new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8794,
                new Class[0], void.class);
            return;
        }
        Logger.d("CustomerServiceInitHelper", "disconnect ws connection");
        IMWSManager.getInstance().disConnectMessageWS();
    }

    /**
     * Receives account events from MessageBus once init has registered the single instance.
     */
    private static class AccountEventSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;


        @Subscriber
        public void onAccountLogin(AccountLoginEvent event){
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 8820,
                new Class[]{AccountLoginEvent.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 8820,
                    new Class[]{AccountLoginEvent.class}, void.class);
                return;
            }
            Logger.d("CustomerServiceInitHelper", "onAccountLogin()");
            // Login only informs the SDK; the socket waits for the token callback.
            customerServiceProxy.notifyOnAccountLogin();
        }

        @Subscriber
        public void onAccountLogout(AccountLogoutEvent event){
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 8821,
                new Class[]{AccountLogoutEvent.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 8821,
                    new Class[]{AccountLogoutEvent.class}, void.class);
                return;
            }
            Logger.d("CustomerServiceInitHelper", "onAccountLogout()");
            // Logout informs the SDK and then closes the socket, in that order.
            customerServiceProxy.notifyOnAccountLogout();
            disconnectWebSocket();
        }
    }

    /**
     * Answers the SDK's questions about the user, device, environment and colours. Most methods
     * read services, settings or resources on every call instead of caching. The public infos
     * instance is the one handed to the SDK in init.
     */
    public static class CustomerServiceInfos implements Infos {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean isExternalImClient() {
            return false;
        }

        @Override
        public int getServiceId() {
            // A fixed service id reported to the SDK.
            return 1;
        }

        @Override
        public long getUserId() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8812,
                new Class[0], long.class)) {
                return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8812,
                    new Class[0], long.class);
            }
            AccountDataManager util = ServiceManager.getService(AccountDataManager.class);
            UserEntity user = util.getCurrentUser();
            // 0 stands for no signed-in user.
            return null == user ? 0 : user.userId;
        }

        @Override
        public String getDeviceId() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8810,
                new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8810,
                    new Class[0], String.class);
            }
            return AppLog.getDeviceId();
        }

        @Override
        public int getIMAid() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8811,
                new Class[0], int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8811,
                    new Class[0], int.class);
            }
            // Outside the local environment the id is always 1207. Inside it, the debug-server
            // setting picks between the two ids.
            if (LocalEnvHelper.isLocalEnv()) {
                LocalSettingDataManager localSettingDataManager = ServiceLocator.getInstance().getService(
                        LocalSettingDataManager.class);
                // 使用调试服务器时换用另一个 aid
                return localSettingDataManager.getUseDebugServer() ? 1345 : 1207;
            } else {
                return 1207;
            }
        }

        @Override
        public boolean isDebugMode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8813,
                new Class[0], boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8813,
                    new Class[0], boolean.class);
            }
            // Debug mode follows the local-environment check, while isBOE follows the build's
            // DEBUG constant, so the two answers can differ.
            return LocalEnvHelper.isLocalEnv();
        }

        @Override
        public String getUserAvatarUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8814,
                new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8814,
                    new Class[0], String.class);
            }
            AccountDataManager util = ServiceManager.getService(AccountDataManager.class);
            UserEntity userEntity = util.getCurrentUser();
            if (userEntity == null) {
                AppLogger.warn("CustomerServiceInitHelper", "Infos getUserAvatarUrl(): userEntity=null,return");
                // With no signed-in user, a warning is logged and an empty string is returned,
                // never null.
                return "";
            }
            // The stored avatar url goes through ImageUrlHelper.buildNoopImageUrl before the SDK
            // sees it.
            return ImageUrlHelper.buildNoopImageUrl(userEntity.avatarUrl);
        }

        @Override
        public int getBaseColor() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8815,
                new Class[0], int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8815,
                    new Class[0], int.class);
            }
            // Both colours come from app resources: vip_color as the base colour here, and a0 for
            // sent text below.
            return ResourcesHelper.getResources().getColor(R.color.vip_color);
        }

        @Override
        public int getSendTextColor() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8816,
                new Class[0], int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8816,
                    new Class[0], int.class);
            }
            return ResourcesHelper.getResources().getColor(R.color.a0);
        }

        @Override
        public boolean isWsConnected() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8817,
                new Class[0], boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8817,
                    new Class[0], boolean.class);
            }
            Logger.d("CustomerServiceInitHelper", "isWsConnected:" + IMWSManager.getInstance().isWsConnected());
            // The connection state is read from IMWSManager; the logged value and the returned
            // value come from two separate reads.
            return IMWSManager.getInstance().isWsConnected();
        }

        @Override
        public boolean isBOE() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8819,
                new Class[0], boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8819,
                    new Class[0], boolean.class);
            }
            // Reports the build's DEBUG constant.
            return LearningConstants.DEBUG;
        }

        @Override
        public Map<String, String> getMessageExt() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8818,
                new Class[0], Map.class)) {
                return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8818,
                    new Class[0], Map.class);
            }
            // header is filled by CommonParamsUtil only to borrow os_version, device_type and
            // language. A key it leaves out ends up as a null value in the result, which HashMap
            // allows.
            Map<String, String> header = new HashMap<>();
            CommonParamsUtil.putCommonParams(header, false);//可获取到 device_type,os_version,language
            Map<String, String> map = new HashMap<>();
            map.put("a:DeviceId", AppLog.getDeviceId());
            // Every key carries the "a:" prefix. The platform is the fixed string "1", and the
            // update version code is converted to a string.
            map.put("a:Platform", "1");
            map.put("a:AppVersion", LearningApplication.getInstance().getVersionName());
            map.put("a:OsVersion", header.get("os_version"));
            map.put("a:Device", header.get("device_type"));
            map.put("a:Channel", LearningApplication.getInstance().getChannel());
            map.put("a:UpdateVersionCode", String.valueOf(LearningApplication.getInstance().getUpdateVersionCode()));
            map.put("a:Language", header.get("language"));

            return map;
        }
    }
}
