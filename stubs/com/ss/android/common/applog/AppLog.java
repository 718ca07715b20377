/*
 * Stand-in for the vendor analytics client (com.ss.android.common.applog.AppLog, not served).
 * It keeps what the app reports: its settings (host, channel, version, release build, user id,
 * session key, A/B header), the events it sends (name, params, time; the last 1000 in memory, each
 * one also written to the log) and the device ids that DeviceRegisterManager makes once and stores.
 * Nothing is uploaded: the collection server is not here. Sessions open when the first activity
 * resumes and close when the last one pauses; session listeners (j) hear both. Ids made before any
 * screen is up reach the data listeners (e) when the first session opens.
 */
package com.ss.android.common.applog;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.common.AppContext;
import com.ss.android.common.b_2;
import com.ss.android.common.util.EventsSender;
import com.ss.android.deviceregister.DeviceRegisterManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class AppLog {
    private static final String TAG = "AppLog";
    private static final int MAX_KEPT = 1000;

    /** Told when the device ids are ready (a()); the other two calls carry config and state changes. */
    public interface e {
        void a();

        void a(JSONObject config);

        void a(boolean value);
    }

    /** Session listener: a(userId) on a user change, a(..) when a session opens, b(..) when it closes. */
    public interface j {
        void a(long newUserId);

        void a(long userId, String sessionId, JSONObject data);

        void b(long userId, String sessionId, JSONObject data);
    }

    /** Switches the app can set on the client. */
    public interface i {
        boolean a();

        boolean b();

        boolean c();
    }

    private static final List<JSONObject> EVENTS = new ArrayList<>();
    private static final List<e> DATA_LISTENERS = new ArrayList<>();
    private static final List<j> SESSION_LISTENERS = new ArrayList<>();

    private static b_2 sAppContext;
    private static Context sContext;
    private static String sHost;
    private static boolean sFlag;
    private static boolean sEncrypt;
    private static String sVersionName;
    private static int sVersionCode;
    private static String sChannel;
    private static String sReleaseBuild;
    private static Account sAccount;
    private static long sUserId;
    private static String sSessionKey = "";
    private static Bundle sCustomHeader;
    private static i sConfig;
    private static b sEncryptConfig;
    private static JSONObject sNetConfig;
    private static String sSessionId;
    private static long sSessionStart;
    private static int sResumed;
    private static boolean sIdsPending;
    private static AppLog sInstance;

    private final Context context;
    private boolean newUserMode;

    private AppLog(Context context) {
        this.context = context;
        newUserMode = context.getSharedPreferences(com.ss.android.deviceregister.a.a_2.c(), Context.MODE_PRIVATE)
                .getBoolean("new_user_mode", false);
    }

    public static synchronized AppLog c(Context context) {
        if (sInstance == null) {
            sInstance = new AppLog(context.getApplicationContext());
        }
        if (sContext == null) {
            sContext = context.getApplicationContext();
        }
        return sInstance;
    }

    /** Whether the device is to be treated as a new user (a debug switch, kept in preferences). */
    public boolean A() {
        return newUserMode;
    }

    public void c(boolean newUserMode) {
        this.newUserMode = newUserMode;
        context.getSharedPreferences(com.ss.android.deviceregister.a.a_2.c(), Context.MODE_PRIVATE)
                .edit().putBoolean("new_user_mode", newUserMode).apply();
    }

    // ---- configuration ----

    public static synchronized void a(b_2 appContext) {
        sAppContext = appContext;
        if (appContext instanceof AppContext && sContext == null) {
            sContext = ((AppContext) appContext).getContext();
        }
    }

    /** Host of the collection server (kept only; nothing is sent). */
    public static synchronized void a(String host) {
        sHost = host;
    }

    public static synchronized void a(boolean flag) {
        sFlag = flag;
    }

    /** Whether reports would be encrypted. */
    public static synchronized void b(boolean encrypt) {
        sEncrypt = encrypt;
    }

    public static synchronized void c(String versionName) {
        sVersionName = versionName;
    }

    public static synchronized void d(String channel) {
        sChannel = channel;
    }

    public static synchronized void e(String releaseBuild) {
        sReleaseBuild = releaseBuild;
    }

    public static synchronized void setAppVersion(String versionName, int versionCode) {
        sVersionName = versionName;
        sVersionCode = versionCode;
    }

    public static synchronized void a(Context context, Account account) {
        sAccount = account;
    }

    public static synchronized void a(b encryptConfig) {
        sEncryptConfig = encryptConfig;
    }

    public static synchronized void a(i config) {
        sConfig = config;
    }

    /** A/B and other values sent in the header of every report. */
    public static synchronized void a(Bundle header) {
        if (sCustomHeader == null) {
            sCustomHeader = new Bundle();
        }
        sCustomHeader.putAll(header);
    }

    public static void onNetConfigUpdate(JSONObject config, boolean fromSettings) {
        List<e> listeners;
        synchronized (AppLog.class) {
            sNetConfig = config;
            listeners = new ArrayList<>(DATA_LISTENERS);
        }
        for (e listener : listeners) {
            listener.a(config);
        }
    }

    public static void a(e listener) {
        synchronized (AppLog.class) {
            DATA_LISTENERS.add(listener);
        }
    }

    public static void a(j listener) {
        synchronized (AppLog.class) {
            SESSION_LISTENERS.add(listener);
        }
    }

    // ---- user and session ----

    public static void a(long userId) {
        List<j> listeners;
        synchronized (AppLog.class) {
            if (sUserId == userId) {
                return;
            }
            sUserId = userId;
            listeners = new ArrayList<>(SESSION_LISTENERS);
        }
        for (j listener : listeners) {
            listener.a(userId);
        }
    }

    public static synchronized void b(String sessionKey) {
        sSessionKey = sessionKey;
    }

    /** The session key of the signed-in user ("" when nobody is). */
    public static synchronized String i() {
        return sSessionKey;
    }

    /** The user id as a string. */
    public static synchronized String k() {
        return String.valueOf(sUserId);
    }

    public static void onActivityResumed(Activity activity) {
        String sessionId;
        List<j> listeners;
        synchronized (AppLog.class) {
            if (sContext == null) {
                sContext = activity.getApplicationContext();
            }
            if (sResumed++ > 0) {
                return;
            }
            sSessionId = UUID.randomUUID().toString();
            sSessionStart = System.currentTimeMillis();
            sessionId = sSessionId;
            listeners = new ArrayList<>(SESSION_LISTENERS);
        }
        for (j listener : listeners) {
            listener.a(sUserId, sessionId, sessionData(0));
        }
        if (sIdsPending) {
            notifyIdsReady();
        }
    }

    public static void onActivityPaused(Activity activity) {
        String sessionId;
        long duration;
        List<j> listeners;
        synchronized (AppLog.class) {
            if (sResumed == 0 || --sResumed > 0) {
                return;
            }
            sessionId = sSessionId;
            duration = System.currentTimeMillis() - sSessionStart;
            listeners = new ArrayList<>(SESSION_LISTENERS);
        }
        for (j listener : listeners) {
            listener.b(sUserId, sessionId, sessionData(duration));
        }
    }

    private static JSONObject sessionData(long duration) {
        JSONObject data = new JSONObject();
        try {
            data.put("duration", duration / 1000);
        } catch (JSONException ignored) {
        }
        return data;
    }

    // ---- device registration ----

    /** Starts the client: makes or loads the device ids, then tells the e listeners. */
    public static void a(Context context, boolean start, ab config) {
        c(context);
        if (start) {
            tryInit();
        }
    }

    public static void tryInit() {
        Context context;
        synchronized (AppLog.class) {
            context = sContext;
        }
        if (context == null) {
            Log.w(TAG, "tryInit before a context was given");
            return;
        }
        boolean first = DeviceRegisterManager.getDeviceId() == null;
        DeviceRegisterManager.register(context);
        if (!first) {
            return;
        }
        synchronized (AppLog.class) {
            // Ids made before any screen is up are told when the first session opens, as a
            // registration answer would come in while the first screen shows.
            if (sResumed == 0) {
                sIdsPending = true;
                return;
            }
        }
        notifyIdsReady();
    }

    private static void notifyIdsReady() {
        List<e> listeners;
        synchronized (AppLog.class) {
            sIdsPending = false;
            listeners = new ArrayList<>(DATA_LISTENERS);
        }
        for (e listener : listeners) {
            listener.a();
        }
    }

    public static String getDeviceId() {
        return DeviceRegisterManager.getDeviceId();
    }

    /** The device id. */
    public static String l() {
        return getDeviceId();
    }

    /** The install id. */
    public static String h() {
        return DeviceRegisterManager.getInstallId();
    }

    /** The app id (aid). */
    public static synchronized int j() {
        return sAppContext instanceof AppContext ? ((AppContext) sAppContext).getAid() : 0;
    }

    /** Puts the ids into the map: device_id, install_id, openudid (the Android id, when usable), user_id. */
    public static void a(Map<String, String> map) {
        putIfSet(map, "device_id", getDeviceId());
        putIfSet(map, "install_id", h());
        Context context;
        synchronized (AppLog.class) {
            context = sContext;
        }
        if (context != null) {
            String androidId = com.ss.android.deviceregister.c.d.c(context);
            if (com.ss.android.deviceregister.c.c.a(androidId)) {
                map.put("openudid", androidId);
            }
        }
        putIfSet(map, "user_id", k());
    }

    /**
     * The common query parameters of the app's requests: ids, app and version, channel, device and
     * system. isSsl is kept for the callers' form; the values are the same either way.
     */
    public static void putCommonParams(Map<String, String> params, boolean isSsl) {
        a(params);
        AppContext app;
        String versionName;
        int versionCode;
        String channel;
        synchronized (AppLog.class) {
            app = sAppContext instanceof AppContext ? (AppContext) sAppContext : null;
            versionName = sVersionName;
            versionCode = sVersionCode;
            channel = sChannel;
        }
        if (app != null) {
            putIfSet(params, "aid", String.valueOf(app.getAid()));
            putIfSet(params, "app_name", app.getProductName());
            if (versionCode == 0) {
                versionCode = app.getVersionCode();
            }
            putIfSet(params, "update_version_code", String.valueOf(app.getUpdateVersionCode()));
            if (channel == null) {
                channel = app.getAppChannel();
            }
        }
        putIfSet(params, "version_name", versionName);
        putIfSet(params, "version_code", versionCode == 0 ? null : String.valueOf(versionCode));
        putIfSet(params, "channel", channel);
        params.put("device_platform", "android");
        params.put("device_type", Build.MODEL);
        params.put("device_brand", Build.BRAND);
        params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("language", Locale.getDefault().getLanguage());
    }

    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    // ---- events ----

    /** A log of the given type (e.g. a batch of play records) with its content. */
    public static void a(Context context, String logType, JSONObject content) {
        onEvent(logType, content);
    }

    /** Keeps and logs one event with its params. */
    public static void onEvent(String event, JSONObject params) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("params", params == null ? new JSONObject() : params);
            record.put("time", System.currentTimeMillis());
            record.put("session_id", sSessionId);
        } catch (JSONException ignored) {
        }
        synchronized (EVENTS) {
            if (EVENTS.size() >= MAX_KEPT) {
                EVENTS.remove(0);
            }
            EVENTS.add(record);
        }
        EventsSender sender = EventsSender.inst();
        Log.i(TAG, (sender.isSenderEnable() ? "[" + sender.getHost() + "] " : "") + record);
    }

    /** The events kept so far, oldest first. */
    public static List<JSONObject> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
