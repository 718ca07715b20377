/*
 * Sets up AppLog at startup and exposes related values: the channel, the release build, the
 * session id and event parameter JSON. init passes the application and fixed settings to AppLog
 * and loads releaseBuild before handing it on. It also registers a callback that records the
 * session id and forwards data to ImpressionDataManger, and it sets Request.instance() as a
 * default. Local environments also get an account from getOrCreateAccount and an extra flag
 * callback from configureAppLogFlags. The channel is read once, lazily, from AppProperty through
 * ChannelHolder.
 */
package com.ss.android.learning.common.config;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.ab;
import com.ss.android.common.b_2;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.models.sdk.ImpressionDataManger;

import org.json.JSONObject;

public class AppLogConfig {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Value of release_build from AppProperty; it stays null if loadReleaseBuild throws or has not
     * run.
     */
    private static String releaseBuild;
    /**
     * Written by the AppLog callback and read by getSessionId, possibly on different threads,
     * hence volatile; it is null until the callback first fires.
     */
    private volatile static String sessionId;

    public static void init(LearningApplication app) {
        if (PatchProxy.isSupport(new Object[]{app}, null, quickRedirect, true, 182, new Class[]{LearningApplication.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{app}, null, quickRedirect, true, 182, new Class[]{LearningApplication.class}, Void.TYPE);
            return;
        }
        AppLogger.debug("AppLogConfig", "AppLogConfig init...");
        AppLog.a((b_2) app);
        AppLog.a("ib.snssdk.com");
        AppLog.a(false);
        // Must come before AppLog.e(releaseBuild); otherwise AppLog would receive null instead of
        // the loaded value.
        loadReleaseBuild(app);
        AppLog.c(app.getVersionName());
        AppLog.d(getChannel());
        AppLog.e(releaseBuild);
        AppLog.b(true);

        // An account is created or looked up only in a local environment; a null result skips the
        // AppLog.a(app, account) call.
        if (LocalEnvHelper.isLocalEnv()) {
            Account account = getOrCreateAccount(app);
            if (account != null) {
                AppLog.a(app, account);
            }
        }

        AppLog.a(new AppLog.j() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void b(long oldUserId, String oldSessionId, JSONObject data) {
                if (PatchProxy.isSupport(new Object[]{oldUserId, oldSessionId, data}, this, quickRedirect, false, 189, new Class[]{Long.TYPE, String.class, JSONObject.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{oldUserId, oldSessionId, data}, this, quickRedirect, false, 189, new Class[]{Long.TYPE, String.class, JSONObject.class}, Void.TYPE);
                    return;
                }
                // Forwards the values given to this callback to ImpressionDataManger when that
                // service is registered.
                ImpressionDataManger manger = ServiceManager.getService(ImpressionDataManger.class);
                if (manger != null) {
                    manger.attachToAppLog(oldUserId, oldSessionId, data);
                }
            }

            // sessionId changes only through the three-argument a(...), which stores the new id.
            @Override
            public void a(long newUserId) {
            }

            @Override
            public void a(long newUserId, String newSessionId, JSONObject data) {
                sessionId = newSessionId;
            }
        });
        // The cast requires Request.instance() to be a com.bytedance.common.utility.h, or init
        // throws ClassCastException here.
        com.bytedance.common.utility.h.setDefault((com.bytedance.common.utility.h) Request.instance());

        configureAppLogFlags();
    }

    /**
     * Returns the id from the latest three-argument session callback, or null if none has arrived
     * yet.
     */
    public static String getSessionId() {
        return sessionId;
    }

    public static void startTracking(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 183, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 183, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        AppLog.a(context, true, ab.a);
    }

    private static void loadReleaseBuild(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 184, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 184, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Any failure is swallowed and leaves releaseBuild unchanged; a missing or non-String key
        // yields an empty string.
        try {
            AppProperty appProperty = AppProperty.getInstance(context);
            releaseBuild = appProperty.getString("release_build", "");
        } catch (Exception ignored) {
        }
    }

    /**
     * 返回一个Account以支持AppLog
     */
    public static Account getOrCreateAccount(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 185, new Class[]{Context.class}, Account.class)) {
            return (Account) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 185, new Class[]{Context.class}, Account.class);
        }
        AccountManager am;
        String packageName;
        String appLabel;
        Account account = null;
        // Looks for an account whose type is the package name and whose name is the app label, and
        // takes the first match. A labelRes that resolves to no string makes getString throw, and
        // the catch turns that into null.
        try {
            am = AccountManager.get(context);
            packageName = context.getPackageName();
            appLabel = context.getString(context.getApplicationInfo().labelRes);

            // Without a label or a package name the account can be neither named nor typed, so
            // null is returned.
            if (TextUtils.isEmpty(appLabel) || TextUtils.isEmpty(packageName))
                return null;
            Account[] accounts = am.getAccountsByType(packageName);
            for (Account acc : accounts) {
                if (acc != null && appLabel.equals(acc.name)) {
                    account = acc;
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        // Reached only when the lookup ran without throwing, so am, packageName and appLabel are
        // all set here.
        if (account != null)
            return account;
        try {
            account = new Account(appLabel, packageName);
            // If addAccountExplicitly throws, the error is printed but the new Account object is
            // still returned.
            am.addAccountExplicitly(account, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return account;
    }

    /**
     * Holder idiom: channel is computed when getChannel first touches ChannelHolder, and JVM class
     * initialization does that exactly once; a missing meta_umeng_channel gives an empty string.
     */
    private static final class ChannelHolder {
        private static final String channel = AppProperty.getInstance(LearningApplication.initVersionAndChannel()).getString("meta_umeng_channel", "");
    }

    public static String getChannel() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 186, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 186, new Class[0], String.class);
        }
        AppLogger.debug("AppLogConfig", "AppLogConfig.getChannel()");
        return ChannelHolder.channel;
    }

    /**
     * Wraps the entrance in a nested object, so entrance "home" gives
     * {"params":{"entrance":"home"}}. A null entrance leaves params empty, because JSONObject.put
     * with a null value removes the key.
     */
    public static JSONObject buildEntranceParams(String entrance) {
        if (PatchProxy.isSupport(new Object[]{entrance}, null, quickRedirect, true, 187, new Class[]{String.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{entrance}, null, quickRedirect, true, 187, new Class[]{String.class}, JSONObject.class);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject param = new JSONObject();
            param.put("entrance", entrance);
            jsonObject.put("params", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Registers an AppLog.i implementation only in a local environment; it returns false from a()
     * and true from b() and c(). Otherwise nothing is set.
     */
    private static void configureAppLogFlags() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 188, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 188, new Class[0], Void.TYPE);
            return;
        }
        if (LocalEnvHelper.isLocalEnv()) {
            AppLog.a(new AppLog.i() {
                @Override
                public boolean a() {
                    return false;
                }

                @Override
                public boolean b() {
                    return true;
                }

                @Override
                public boolean c() {
                    return true;
                }
            });
        }
    }

    /**
     * Maps a status code to a label: 2 is borrowed, 4 is purchased, 0 and 3 are unknown, and 1 or
     * any other value gives an empty string.
     */
    public static String getStatusName(int status) {
        switch (status) {
            case 0:
                return "unknown";
            case 1:
                return "";
            case 2:
                return "borrowed";
            case 3:
                return "unknown";
            case 4:
                return "purchased";
            default:
                return "";
        }
    }
}
