/*
 * Exposes the plugin framework and the morpheus library through static calls, with a Robust
 * PatchProxy check at the top of every method that hands the call to a loaded patch and skips the
 * body. init passes the Application and a built config to the framework entry point, initMorpheus
 * gives morpheus an anonymous provider (plus a logging listener in debug), and start runs b_2.a()
 * at most once. The per-name queries pass straight through, and ensurePluginInstalled chains them
 * into an install-when-missing step. The only mutable state is the initialized flag that start
 * reads and sets.
 */
package com.ss.android.learning.plugin;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.morpheus.a.b_2;
import com.bytedance.morpheus.c;
import com.bytedance.morpheus.core.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.x;
import com.ss.android.learning.common.application.LearningApplication;

public class PluginManager {
    /**
     * Hook field for the Robust patch runtime; each PatchProxy.isSupport check in this class reads
     * it to decide whether a patch takes over the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Guards start so b_2.a() runs once; volatile makes a write from one thread visible to start
     * calls on other threads.
     */
    private static volatile boolean initialized = false;
    /**
     * Added through c.a in initMorpheus only when isDebug is true; it logs each state it receives
     * and changes nothing.
     */
    private static final b stateListener = new b() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void a(com.bytedance.morpheus.core.a_2 state) {
            if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, 8290, new Class[]{com.bytedance.morpheus.core.a_2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, 8290, new Class[]{com.bytedance.morpheus.core.a_2.class}, Void.TYPE);
                return;
            }
            // The state is written out by its toString, so the log shows whatever that method
            // gives.
            com.ss.android.baselibrary.files.logging.AppLogger.debug(TAG, "MorpheusStateListener.onStateChanged->" + state);
        }
    };
    /**
     * A compile-time constant, so the listener declared above can use it even though the field
     * comes later in the class.
     */
    private static final String TAG = "LearningPluginManager";

    public static void init(@NonNull Application context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8276, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8276, new Class[]{Application.class}, Void.TYPE);
            return;
        }
        // The config is built in three chained calls (a false flag, a string in Android's
        // package:process form for this app's push process, then the final build), and this class
        // keeps no reference to context.
        com.bytedance.a.a_2.a(context, new com.bytedance.a.b.a_2().a(false).a("com.ss.android.learning:push").a());
    }

    public static void initMorpheus(boolean isDebug) {
        // Booleans go to the patch dispatcher boxed as byte 1 or 0, the same way every boolean
        // argument is passed in these guards.
        if (PatchProxy.isSupport(new Object[]{isDebug ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 8277, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isDebug ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 8277, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // The provider answers each call fresh from LearningApplication.getInstance(), so that
        // instance has to exist by the time these methods are called.
        com.bytedance.morpheus.c.a(new com.bytedance.morpheus.a_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Application a() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8286, new Class[0], Application.class)) {
                    return (Application) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8286, new Class[0], Application.class);
                }
                return LearningApplication.getInstance();
            }

            @Override
            public String b() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8288, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8288, new Class[0], String.class);
                }
                return LearningApplication.getInstance().getReleaseBuild();
            }

            @Override
            public String a(int urlType, String url, byte[] extraData, String postBodyFormat) throws Exception {
                if (PatchProxy.isSupport(new Object[]{urlType, url, extraData, postBodyFormat}, this, changeQuickRedirect, false, 8289, new Class[]{Integer.TYPE, String.class, byte[].class, String.class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{urlType, url, extraData, postBodyFormat}, this, changeQuickRedirect, false, 8289, new Class[]{Integer.TYPE, String.class, byte[].class, String.class}, String.class);
                }
                // When x.a() is null or empty the request is never sent and null comes back, the
                // same result as a failed request.
                if (TextUtils.isEmpty(x.a())) {
                    return null;
                }
                try {
                    // Forwards urlType, url, extraData and postBodyFormat unchanged, adding GZIP
                    // as the compression type; the full response is then logged at debug level.
                    String res = com.ss.android.common.util.e.a(urlType, url, extraData, NetworkUtils.CompressType.GZIP, postBodyFormat);
                    com.ss.android.baselibrary.files.logging.AppLogger.debug(TAG, "executePluginRequest.res->" + res);
                    return res;
                } catch (Exception e) {
                    com.ss.android.baselibrary.files.logging.AppLogger.errorException(TAG, e);
                    return null;
                }
            }
        });

        // Release runs register no state listener, so morpheus state changes are only logged when
        // isDebug is true.
        if (isDebug) {
            com.bytedance.morpheus.c.a(stateListener);
        }
    }

    public static void start() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8278, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8278, new Class[0], Void.TYPE);
            return;
        }
        // Second and later calls return here. The flag is set before b_2.a(), so if that call
        // throws, start will not try it again.
        if (initialized) return;
        initialized = true;

        b_2.a();
    }

    public static void loadPlugin(@NonNull String pluginName) {
        if (PatchProxy.isSupport(new Object[]{pluginName}, null, changeQuickRedirect, true, 8279, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pluginName}, null, changeQuickRedirect, true, 8279, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Passes the name straight on; nothing here checks install state first.
        c.a(pluginName);
    }

    /**
     * This and the two queries below are direct pass-throughs; ensurePluginInstalled is built from
     * hasPluginPackage and isPluginInstalled.
     */
    public static boolean isPluginLoaded(@NonNull String pluginName) {
        if (PatchProxy.isSupport(new Object[]{pluginName}, null, changeQuickRedirect, true, 8280, new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pluginName}, null, changeQuickRedirect, true, 8280, new Class[]{String.class}, Boolean.TYPE);
        }
        return com.bytedance.a.a_2.d(pluginName);
    }

    public static boolean hasPluginPackage(@NonNull String pluginName) {
        if (PatchProxy.isSupport(new Object[]{pluginName}, null, changeQuickRedirect, true, 8282, new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pluginName}, null, changeQuickRedirect, true, 8282, new Class[]{String.class}, Boolean.TYPE);
        }
        return com.bytedance.a.a_2.a(pluginName);
    }

    public static boolean isPluginInstalled(@NonNull String pluginName) {
        if (PatchProxy.isSupport(new Object[]{pluginName}, null, changeQuickRedirect, true, 8283, new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pluginName}, null, changeQuickRedirect, true, 8283, new Class[]{String.class}, Boolean.TYPE);
        }
        return com.bytedance.frameworks.plugin.refactor.c.a().d(pluginName);
    }

    /**
     * 插件未安装时进行安装
     *
     * @param pluginName 插件名
     * @return 插件是否已安装
     */
    public static boolean ensurePluginInstalled(@NonNull String pluginName) {
        if (PatchProxy.isSupport(new Object[]{pluginName}, null, changeQuickRedirect, true, 8284, new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pluginName}, null, changeQuickRedirect, true, 8284, new Class[]{String.class}, Boolean.TYPE);
        }
        // Fast path: an installed plugin needs no further work.
        if (isPluginInstalled(pluginName)) {
            return true;
        }

        // No package means there is nothing to act on, so false comes back without calling the
        // framework.
        if (!hasPluginPackage(pluginName)) {
            return false;
        }

        // The return of this call is not used; success is judged by re-running isPluginInstalled.
        // Trace: installed gives true at once, not installed with no package gives false,
        // otherwise the answer is whatever the second check reports.
        com.bytedance.a.a_2.c(pluginName);
        return isPluginInstalled(pluginName);
    }
}
