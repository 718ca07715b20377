/*
 * Answers its base class's getters with app and device values (ids, channel, versions, A/B data)
 * and forwards monitor events, all through one static INSTANCE. tryInit decides when that instance
 * is handed to the ICronetPluginDepend service: right away in debug builds or when the cronet
 * plugin is installed, otherwise after a listener sees a successful event for that plugin.
 * setAdapterSuccess records whether the hand-off went through, and isSetAdapterSuccess exposes it.
 * Every method except isSetAdapterSuccess and getBypassBOEJSON starts with a Robust PatchProxy
 * check.
 */
package com.ss.android.learning.plugin.cronet;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.frameworks.plugin.e_2;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.ttnet.a.a_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.AppConfig;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.plugin.PluginManager;

import java.util.HashMap;

import org.json.JSONObject;

@Keep
public class CronetPluginAdapter extends a_2 {
    /**
     * Hook field read by each PatchProxy.isSupport check to decide whether a loaded patch takes
     * over the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Plugin package name, used both for the install check and to pick out matching listener
     * events.
     */
    private static final String PLUGIN_CORNET = "com.ss.android.learning.plugin.cronet";
    private static final String TAG = "CronetPluginAdapter";
    /**
     * The instance every static method here works on; it exists from class load, so both the
     * service hand-off and the listener refer to the same object.
     */
    private static final CronetPluginAdapter INSTANCE = new CronetPluginAdapter();

    /**
     * Turns true only after service.setAdapter returns without throwing; nothing in this class
     * sets it back to false.
     */
    private boolean setAdapterSuccess = false;
    /**
     * Held while waiting for the plugin, and cleared when a matching success event arrives.
     */
    private e_2 eventListener;

    public static boolean isSupportCornet() {
        // Debug builds answer true without touching the plugin; in release this goes through
        // ensurePluginInstalled, so a call can carry that method's side effects and is not a pure
        // check.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8291, new Class[0], Boolean.TYPE) ? (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8291, new Class[0], Boolean.TYPE) : AppConfig.DEBUG.booleanValue() || PluginManager.ensurePluginInstalled(PLUGIN_CORNET);
    }

    public static boolean isSetAdapterSuccess() {
        return INSTANCE.setAdapterSuccess;
    }

    /**
     * Catches Throwable, so errors in the check, the hand-off or the registration are only logged;
     * callers learn the outcome through isSetAdapterSuccess.
     */
    public static void tryInit() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8292, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8292, new Class[0], Void.TYPE);
            return;
        }
        try {
            if (isSupportCornet()) {
                doSetAdapter();
            } else {
                INSTANCE.registerPluginEventListener();
            }
        } catch (Throwable throwable) {
            com.ss.android.baselibrary.files.logging.AppLogger.errorWithThrowable(TAG, "[tryInit] load CronetDependManager exception: ", throwable);
        }
    }

    private static void doSetAdapter() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8293, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8293, new Class[0], Void.TYPE);
            return;
        }
        try {
            // A missing implementation is logged and leaves setAdapterSuccess false; on the
            // listener path a later matching event would run this lookup again.
            ICronetPluginDepend service = ServiceManager.getService(ICronetPluginDepend.class);
            if (service == null) {
                com.ss.android.baselibrary.files.logging.AppLogger.error(TAG, "[doSetAdapter] Can NOT find CronetDependImpl!");
                return;
            }
            // The flag is set after setAdapter, so an exception thrown by it leaves the flag
            // false.
            service.setAdapter(INSTANCE);
            INSTANCE.setAdapterSuccess = true;
        } catch (Throwable throwable) {
            com.ss.android.baselibrary.files.logging.AppLogger.errorWithThrowable(TAG, "[doSetAdapter] exception: ", throwable);
        }
    }

    private void registerPluginEventListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8294, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8294, new Class[0], Void.TYPE);
            return;
        }
        // The one-argument callback is left empty; only the two-argument callback acts.
        this.eventListener = new e_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(String pluginName) {
            }

            @Override
            public void a(String pluginName, boolean success) {
                if (PatchProxy.isSupport(new Object[]{pluginName, success ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8313, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pluginName, success ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8313, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Other plugin names and failed events are ignored, so the listener keeps waiting.
                if (CronetPluginAdapter.PLUGIN_CORNET.equals(pluginName) && success) {
                    CronetPluginAdapter.this.eventListener = null;
                    // Re-checks through isSupportCornet rather than trusting the event alone, so
                    // in release doSetAdapter runs only once ensurePluginInstalled reports the
                    // plugin installed.
                    if (CronetPluginAdapter.isSupportCornet()) {
                        CronetPluginAdapter.doSetAdapter();
                    }
                }
            }
        };
        com.bytedance.a.a_2.a(this.eventListener);
    }

    @Override
    public void sendAppMonitorEvent(String json, String logType) {
        if (PatchProxy.isSupport(new Object[]{json, logType}, this, changeQuickRedirect, false, 8295, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json, logType}, this, changeQuickRedirect, false, 8295, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            // Note the argument order: logType goes first, and json is parsed as a JSON object.
            // Invalid JSON or any error in the call drops the event silently.
            com.bytedance.framwork.core.monitor.a_2.a(logType, new JSONObject(json));
        } catch (Throwable unused) {
        }
    }

    @Override
    public boolean loggerDebug() {
        // Follows LocalEnvHelper.isLocalEnv() rather than the AppConfig.DEBUG flag that
        // isSupportCornet uses.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8296, new Class[0], Boolean.TYPE) ? (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8296, new Class[0], Boolean.TYPE) : LocalEnvHelper.isLocalEnv();
    }

    /**
     * getIId, getDeviceId and getUserId return AppLog's values as given, with no empty-string
     * fallback like the one in getOpenUdid.
     */
    @Override
    public String getIId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8297, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8297, new Class[0], String.class);
        }
        return AppLog.h();
    }

    @Override
    public String getDeviceId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8298, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8298, new Class[0], String.class);
        }
        return AppLog.l();
    }

    @Override
    public String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8299, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8299, new Class[0], String.class);
        }
        return AppLog.k();
    }

    @Override
    public String getBypassBOEJSON() {
        // A fixed JSON literal with one host entry; it does not change with build or environment.
        return "{\"bypass_boe_host_list\":[\"10.225.70.181\"]}";
    }

    @Override
    public String getAppId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8300, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8300, new Class[0], String.class);
        }
        // Numeric values become strings through String.valueOf; the same pattern serves the
        // version, update and manifest codes below, e.g. a version code of 700 becomes "700".
        return String.valueOf(AppLog.j());
    }

    @Override
    public String getAppName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8301, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8301, new Class[0], String.class);
        }
        // The name, channel, version name, A/B strings and UUID are passed through as
        // LearningApplication returns them.
        return LearningApplication.getInstance().getAppName();
    }

    @Override
    public String getChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8302, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8302, new Class[0], String.class);
        }
        return LearningApplication.getInstance().getChannel();
    }

    @Override
    public String getVersionCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8303, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8303, new Class[0], String.class);
        }
        return String.valueOf(LearningApplication.getInstance().getVersionCode());
    }

    @Override
    public String getVersionName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8304, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8304, new Class[0], String.class);
        }
        return LearningApplication.getInstance().getVersionName();
    }

    @Override
    public String getUpdateVersionCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8305, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8305, new Class[0], String.class);
        }
        return String.valueOf(LearningApplication.getInstance().getUpdateVersionCode());
    }

    @Override
    public String getManifestVersionCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8306, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8306, new Class[0], String.class);
        }
        return String.valueOf(LearningApplication.getInstance().getManifestVersionCode());
    }

    @Override
    public String getAbVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8307, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8307, new Class[0], String.class);
        }
        return LearningApplication.getInstance().getAbVersion();
    }

    @Override
    public String getAbClient() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8308, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8308, new Class[0], String.class);
        }
        return LearningApplication.getInstance().getAbClient();
    }

    @Override
    public String getAbFlag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8309, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8309, new Class[0], String.class);
        }
        return String.valueOf(LearningApplication.getInstance().getAbFlag());
    }

    @Override
    public String getAbFeature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8310, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8310, new Class[0], String.class);
        }
        return LearningApplication.getInstance().getAbFeature();
    }

    @Override
    public String getUUID() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8311, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8311, new Class[0], String.class);
        }
        return LearningApplication.getInstance().getUUID();
    }

    @Override
    public String getOpenUdid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8312, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8312, new Class[0], String.class);
        }
        // Fills a fresh map through AppLog.a and reads its "openudid" entry; a missing, null or
        // empty entry gives "", so this path never returns null.
        HashMap params = new HashMap();
        AppLog.a(params);
        String openUdid = (String) params.get("openudid");
        return TextUtils.isEmpty(openUdid) ? "" : openUdid;
    }
}
