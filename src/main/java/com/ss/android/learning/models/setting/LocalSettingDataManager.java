/*
 * Stores and reads app-local settings as typed key/value pairs. Every read and write goes through
 * the PreferenceDataManager taken from ServiceLocator, under one of two namespaces: "localSetting"
 * or "localStorage". The generic get and set methods do the real work, and each named
 * getter/setter pair only fixes a key string and a default, so both halves of a pair must use the
 * same key to see each other's writes. Writes to the setting namespace post a
 * LocalSettingChangeEvent on BusProvider, while local storage writes post nothing. A few keys are
 * prefixed with the logged-in user's id from getCurrentUid, so their values are kept per account.
 */
package com.ss.android.learning.models.setting;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.LearningConstants;
import com.ss.android.learning.common.config.AppInfo2;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.events.LocalSettingChangeEvent;
import com.ss.android.messagebus.BusProvider;

import java.util.List;

/**
 * Holds no instance fields; all values are kept by the PreferenceDataManager that each method
 * looks up on every call, and every method first asks PatchProxy whether changeQuickRedirect takes
 * over that call before running its own body.
 */
public class LocalSettingDataManager {
    /**
     * Namespace passed to PreferenceDataManager by get and by both set overloads, and so by every
     * named getter and setter; changing the string would hide every value stored under the old
     * one.
     */
    public static final String KEY_PREFERENCE_LOCAL_SETTING = "localSetting";

    /**
     * Separate namespace used only by getLocalStorage and setLocalStorage, so a key here is a
     * different entry from a setting with the same key name.
     */
    public static final String KEY_PREFERENCE_LOCAL_STORAGE = "localStorage";

    /**
     * Static redirect handed to PatchProxy by every method; when PatchProxy.isSupport reports the
     * current method as supported, the method returns what accessDispatch produces and skips the
     * rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns PreferenceDataManager's SharedPreferences for the localSetting namespace.
     */
    private SharedPreferences getSettingSharedPreferences() {
        // The Object array carries the arguments and the Class arrays describe parameter and
        // return types; the isSupport check and the accessDispatch call pass identical values so
        // that both refer to the same method.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8120, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8120, new Class[0], SharedPreferences.class);
        }
        return ServiceLocator.getInstance().getService(PreferenceDataManager.class).getSharedPreferences(KEY_PREFERENCE_LOCAL_SETTING);
    }

    /**
     * Generic typed read from the setting namespace: key, defaultValue and clz go unchanged to
     * PreferenceDataManager.get, and each named getter below supplies its own default here, for
     * example true for isAutoDownloadInWifi or null for rechargeAmountList.
     */
    public <T> T get(String key, T defaultValue, Class<T> clz) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue, clz}, this, changeQuickRedirect, false, 8121, new Class[]{String.class, Object.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, defaultValue, clz}, this, changeQuickRedirect, false, 8121, new Class[]{String.class, Object.class, Class.class}, Object.class);
        }
        // The ServiceLocator lookup happens on every call instead of being cached in a field, so
        // the class keeps no reference between calls.
        return ServiceLocator.getInstance().getService(PreferenceDataManager.class).get(KEY_PREFERENCE_LOCAL_SETTING, key, defaultValue, clz);
    }

    /**
     * Writes several settings in one call by handing both lists to PreferenceDataManager as given;
     * pairing keys with values by position is left to that manager.
     */
    public void set(List<String> keys, List<Object> values) {
        if (PatchProxy.isSupport(new Object[]{keys, values}, this, changeQuickRedirect, false, 8122, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keys, values}, this, changeQuickRedirect, false, 8122, new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        ServiceLocator.getInstance().getService(PreferenceDataManager.class).set(KEY_PREFERENCE_LOCAL_SETTING, keys, values);
        // The event posted here is built without a key or value, so subscribers cannot tell from
        // it which settings changed; a null keys list still reaches PreferenceDataManager but
        // posts nothing.
        if (keys != null && keys.size() > 1) {
            BusProvider.post(new LocalSettingChangeEvent());
        }
    }

    /**
     * Single-key write used by every named setter in this class: the value is stored first, then a
     * LocalSettingChangeEvent with the same key and value is posted, so each setter call produces
     * exactly one event.
     */
    public void set(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, 8123, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, 8123, new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        ServiceLocator.getInstance().getService(PreferenceDataManager.class).set(KEY_PREFERENCE_LOCAL_SETTING, key, value);
        // The event carries the exact key written, so for per-user settings it includes the uid
        // prefix, e.g. "42_isPopOnce" rather than the bare "isPopOnce".
        BusProvider.post(new LocalSettingChangeEvent(key, value));
    }

    /**
     * Reads isAutoDownloadInWifi with a default of true, so a false value has to be stored
     * explicitly before this returns false.
     */
    public Boolean getIsAutoDownloadInWifi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8124, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8124, new Class[0], Boolean.class);
        }
        return get("isAutoDownloadInWifi", true, Boolean.class);
    }

    public void setIsAutoDownloadInWifi(Boolean value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 8125, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 8125, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        set("isAutoDownloadInWifi", value);
    }

    /**
     * Reads the key rechargeAmountList, which differs from the method name, with null as the
     * default, so callers have to handle null when nothing was stored.
     */
    public String getRechargeList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8126, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8126, new Class[0], String.class);
        }
        return get("rechargeAmountList", null, String.class);
    }

    public void setRechargeList(String list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 8127, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 8127, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set("rechargeAmountList", list);
    }

    /**
     * Defaults to an empty string rather than null, so an unset host reads as "".
     */
    public String getAppLogProxyHost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8128, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8128, new Class[0], String.class);
        }
        return get("appLogProxyHost", "", String.class);
    }

    public void setAppLogProxyHost(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, 8129, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, 8129, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set("appLogProxyHost", host);
    }

    /**
     * Boxed Boolean result; the stored value is consulted only on the last branch.
     */
    public Boolean getUseDebugServer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8130, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8130, new Class[0], Boolean.class);
        } else if (LearningConstants.DEBUG) {
            return false;
        } else {
            return get("useDebugServer", true, Boolean.class);
        }
    }

    /**
     * The value is written even when LearningConstants.DEBUG is true, in which case
     * getUseDebugServer ignores it; it only takes effect when that flag is false.
     */
    public void setUseDebugServer(Boolean useDebugServer) {
        if (PatchProxy.isSupport(new Object[]{useDebugServer}, this, changeQuickRedirect, false, 8131, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{useDebugServer}, this, changeQuickRedirect, false, 8131, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        set("useDebugServer", useDebugServer);
    }

    /**
     * The proxy string is stored apart from the webviewDebugProxyEnabled flag, so changing one
     * leaves the other as it was; an unset value reads as "".
     */
    public String getWebviewDebugProxy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8132, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8132, new Class[0], String.class);
        }
        return get("webviewDebugProxy", "", String.class);
    }

    public void setWebviewDebugProxy(String webviewDebugProxy) {
        if (PatchProxy.isSupport(new Object[]{webviewDebugProxy}, this, changeQuickRedirect, false, 8133, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webviewDebugProxy}, this, changeQuickRedirect, false, 8133, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set("webviewDebugProxy", webviewDebugProxy);
    }

    /**
     * Stored as a string under rewardTestType with "0" as the default; neither this getter nor its
     * setter checks the value.
     */
    public String getRewardAcquireTestType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8134, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8134, new Class[0], String.class);
        }
        return get("rewardTestType", "0", String.class);
    }

    public void setRewardAcquireTestType(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 8135, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 8135, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set("rewardTestType", type);
    }

    /**
     * Falls back to the built-in test host when nothing is stored.
     */
    public String getTestDomainName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8136, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8136, new Class[0], String.class);
        }
        return get("testDomainName", "api-test.learning.example", String.class);
    }

    /**
     * Null or empty input is replaced by the same default host the getter uses, so this method
     * cannot store an empty domain; e.g. setTestDomainName("") followed by getTestDomainName()
     * returns the default host.
     */
    public void setTestDomainName(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 8137, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 8137, new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(type)) {
            set("testDomainName", "api-test.learning.example");
        } else {
            set("testDomainName", type);
        }
    }

    /**
     * Returns the stored Boolean with a false default, boxed, unlike the primitive boolean getters
     * further down.
     */
    public Boolean getWebviewDebugProxyEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8138, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8138, new Class[0], Boolean.class);
        }
        return get("webviewDebugProxyEnabled", false, Boolean.class);
    }

    public void setWebviewDebugProxyEnabled(Boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{enabled}, this, changeQuickRedirect, false, 8139, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{enabled}, this, changeQuickRedirect, false, 8139, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        set("webviewDebugProxyEnabled", enabled);
    }

    /**
     * Returns the string under feedbackCache, or null when none was stored; setFeedbackCache(null)
     * passes the null straight to PreferenceDataManager.
     */
    public String getFeedbackCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8140, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8140, new Class[0], String.class);
        }
        return get("feedbackCache", null, String.class);
    }

    public void setFeedbackCache(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 8141, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 8141, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set("feedbackCache", value);
    }

    /**
     * Boxed getter with a false default whose setter takes a primitive boolean, so a value written
     * through setHasVisitedProfileInvite is always TRUE or FALSE.
     */
    public Boolean getHasVisitedProfileInvite() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8142, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8142, new Class[0], Boolean.class);
        }
        return get("hasVisitedProfileInvite", false, Boolean.class);
    }

    public void setHasVisitedProfileInvite(boolean hasVisitedProfileInvite) {
        // PatchProxy receives the primitive boolean as a Byte of 1 or 0, together with
        // Boolean.TYPE in the type array, the same pattern used by each primitive-boolean method
        // in this class.
        if (PatchProxy.isSupport(new Object[]{new Byte(hasVisitedProfileInvite ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8143, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasVisitedProfileInvite ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8143, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set("hasVisitedProfileInvite", Boolean.valueOf(hasVisitedProfileInvite));
    }

    /**
     * Treats a stored 0 as "no value": the default passed to get is 0 and zero is mapped to null,
     * so callers see null for an unset key as well as after setActivateDays(null) or
     * setActivateDays(0).
     */
    public Integer getActivateDays() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8144, new Class[0], Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8144, new Class[0], Integer.class);
        }
        Integer defaultDays = get("activateDays", 0, Integer.class);
        // Worked cases: stored 7 returns 7; stored 0 returns null; a null from get stays null,
        // because the null check runs before intValue().
        return (defaultDays == null || defaultDays.intValue() != 0) ? defaultDays : null;
    }

    /**
     * Null is written as 0 so that getActivateDays maps it back to null; e.g.
     * setActivateDays(null) stores 0 and a later read returns null.
     */
    public void setActivateDays(Integer days) {
        if (PatchProxy.isSupport(new Object[]{days}, this, changeQuickRedirect, false, 8145, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{days}, this, changeQuickRedirect, false, 8145, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        set("activateDays", Integer.valueOf(days == null ? 0 : days.intValue()));
    }

    /**
     * Null by default; the path is stored and returned exactly as given.
     */
    public String getActivatePath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8146, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8146, new Class[0], String.class);
        }
        return get("activatePath", null, String.class);
    }

    public void setActivatePath(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 8147, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, 8147, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set("activatePath", path);
    }

    /**
     * Unboxes the stored Boolean into a primitive, with false as the default.
     */
    public boolean getSplashOpen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8148, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8148, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return get("splashOpen", false, Boolean.class).booleanValue();
    }

    public void setSplashOpen(boolean splashOpen) {
        if (PatchProxy.isSupport(new Object[]{new Byte(splashOpen ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8149, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(splashOpen ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8149, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set("splashOpen", Boolean.valueOf(splashOpen));
    }

    /**
     * The default comes from AppInfo2.getDefaultChannel() on each call, so an unset key follows
     * whatever that method currently returns.
     */
    public String getDebugGeckoChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8150, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8150, new Class[0], String.class);
        }
        return get("geckoChannel", AppInfo2.getDefaultChannel(), String.class);
    }

    public void setDebugGeckoChannel(String debugGeckoChannel) {
        if (PatchProxy.isSupport(new Object[]{debugGeckoChannel}, this, changeQuickRedirect, false, 8151, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{debugGeckoChannel}, this, changeQuickRedirect, false, 8151, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set("geckoChannel", debugGeckoChannel);
    }

    /**
     * Uses its own flutterGeckoChannel key with the same default, so its value is kept apart from
     * getDebugGeckoChannel, which reads geckoChannel.
     */
    public String getFlutterGeckoChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8152, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8152, new Class[0], String.class);
        }
        return get("flutterGeckoChannel", AppInfo2.getDefaultChannel(), String.class);
    }

    public void setFlutterGeckoChannel(String debugGeckoChannel) {
        if (PatchProxy.isSupport(new Object[]{debugGeckoChannel}, this, changeQuickRedirect, false, 8153, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{debugGeckoChannel}, this, changeQuickRedirect, false, 8153, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set("flutterGeckoChannel", debugGeckoChannel);
    }

    /**
     * Primitive getter for fetchRoutesJsonEnabled with a false default.
     */
    public boolean getFetchRoutesJsonEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8154, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8154, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return get("fetchRoutesJsonEnabled", false, Boolean.class).booleanValue();
    }

    /**
     * Whatever the parameter is named, the value is stored under fetchRoutesJsonEnabled and is
     * read back by getFetchRoutesJsonEnabled.
     */
    public void setFetchRoutesJsonEnabled(boolean hasRoutesJsonLoaded) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasRoutesJsonLoaded ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8155, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasRoutesJsonLoaded ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8155, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set("fetchRoutesJsonEnabled", Boolean.valueOf(hasRoutesJsonLoaded));
    }

    /**
     * Null when nothing has been stored; the string is kept as given and not parsed here.
     */
    public String getRoutesJsonFromWebviewProxy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8156, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8156, new Class[0], String.class);
        }
        return get("routesJsonFromWebviewProxy", null, String.class);
    }

    public void setRoutesJsonFromWebviewProxy(String routesJsonFromWebviewProxy) {
        if (PatchProxy.isSupport(new Object[]{routesJsonFromWebviewProxy}, this, changeQuickRedirect, false, 8157, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{routesJsonFromWebviewProxy}, this, changeQuickRedirect, false, 8157, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set("routesJsonFromWebviewProxy", routesJsonFromWebviewProxy);
    }

    /**
     * Typed read from the localStorage namespace; e.g. getLocalStorage("splashOpen", false,
     * Boolean.class) does not see the value written by setSplashOpen, which lives in localSetting.
     */
    public <T> T getLocalStorage(String key, T defaultValue, Class<T> clz) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue, clz}, this, changeQuickRedirect, false, 8158, new Class[]{String.class, Object.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, defaultValue, clz}, this, changeQuickRedirect, false, 8158, new Class[]{String.class, Object.class, Class.class}, Object.class);
        }
        return ServiceLocator.getInstance().getService(PreferenceDataManager.class).get(KEY_PREFERENCE_LOCAL_STORAGE, key, defaultValue, clz);
    }

    public void setLocalStorage(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, 8159, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, 8159, new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        // Unlike set, this write posts no LocalSettingChangeEvent, so BusProvider subscribers are
        // not told about local storage changes.
        ServiceLocator.getInstance().getService(PreferenceDataManager.class).set(KEY_PREFERENCE_LOCAL_STORAGE, key, value);
    }

    /**
     * Primitive getter for rnDevEnabled with a false default.
     */
    public boolean getRnDevEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8160, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8160, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return get("rnDevEnabled", false, Boolean.class).booleanValue();
    }

    public void setRnDevEnabled(boolean isRnDevEnabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRnDevEnabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8161, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRnDevEnabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8161, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set("rnDevEnabled", Boolean.valueOf(isRnDevEnabled));
    }

    /**
     * Builds the prefix for per-user keys: the logged-in user's id followed by an underscore, or
     * "" when isLogin() is false. For userId 42 it returns "42_", giving the key "42_isPopOnce";
     * when logged out the key is the bare "isPopOnce", one entry shared by every logged-out
     * session.
     */
    public String getCurrentUid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8162, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8162, new Class[0], String.class);
        }
        // AccountDataManager comes from ServiceManager rather than ServiceLocator and is looked up
        // on every call, so the prefix follows the current login state.
        AccountDataManager dataManager = ServiceManager.getService(AccountDataManager.class);
        // getCurrentUser() is read only after isLogin() returns true.
        if (!dataManager.isLogin()) {
            return "";
        }
        // The trailing underscore separates the id from the setting name that callers append.
        return String.valueOf(dataManager.getCurrentUser().userId + "_");
    }

    /**
     * Per-user flag that defaults to true; because the key depends on login state, logging in or
     * out between a set and a get makes the get read a different entry.
     */
    public boolean getHasWindowPopOnce() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8163, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8163, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return get(getCurrentUid() + "isPopOnce", true, Boolean.class).booleanValue();
    }

    /**
     * Per-user counterpart of getHasWindowPopOnce with a false default, keyed as uid prefix plus
     * isWindowPoped.
     */
    public boolean getHasWindowPoped() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8164, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8164, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return get(getCurrentUid() + "isWindowPoped", false, Boolean.class).booleanValue();
    }

    /**
     * Writes under the uid prefix current at call time; a call made while logged out writes the
     * shared unprefixed key, not the account's entry.
     */
    public void setWindowPopOnce(boolean isPopOnce) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isPopOnce ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8165, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPopOnce ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8165, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set(getCurrentUid() + "isPopOnce", Boolean.valueOf(isPopOnce));
    }

    /**
     * Same per-user keying as setWindowPopOnce, under isWindowPoped; the posted event carries the
     * prefixed key.
     */
    public void setWindowPoped(boolean isWindowPoped) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isWindowPoped ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8166, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isWindowPoped ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8166, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set(getCurrentUid() + "isWindowPoped", Boolean.valueOf(isWindowPoped));
    }

    /**
     * Per-user date string with an empty default; neither this method nor its setter parses the
     * string, so its format is whatever the caller stored.
     */
    public String getAccountLastLoginDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8167, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8167, new Class[0], String.class);
        }
        return get(getCurrentUid() + "accountLastLoginDate", "", String.class);
    }

    public void setAccountLastLoginDate(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 8168, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 8168, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set(getCurrentUid() + "accountLastLoginDate", value);
    }

    /**
     * Unlike getAccountLastLoginDate, lastOpenDate has no uid prefix, so one value is shared
     * across accounts.
     */
    public String getLastOpenDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8169, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8169, new Class[0], String.class);
        }
        return get("lastOpenDate", "", String.class);
    }

    public void setLastOpenDate(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 8170, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 8170, new Class[]{String.class}, Void.TYPE);
            return;
        }
        set("lastOpenDate", value);
    }

    /**
     * Every call stores isAppBackground and, through set, posts a LocalSettingChangeEvent, even
     * when the value is unchanged.
     */
    public void setAppBackground(boolean isBackground) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isBackground ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8171, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isBackground ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8171, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set("isAppBackground", Boolean.valueOf(isBackground));
    }

    /**
     * Reads the flag stored by setAppBackground, false when unset.
     */
    public boolean isAppBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8172, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8172, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return get("isAppBackground", false, Boolean.class).booleanValue();
    }

    /**
     * Primitive getter for enableProductAccessKey with a false default.
     */
    public boolean getEnableProductAccessKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8173, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8173, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return get("enableProductAccessKey", false, Boolean.class).booleanValue();
    }

    public void setEnableProductAccessKey(boolean isProductAccessKey) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isProductAccessKey ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8174, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isProductAccessKey ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8174, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set("enableProductAccessKey", Boolean.valueOf(isProductAccessKey));
    }

    /**
     * Stored under isSkipOpenScreenLogin, a key that differs from the method name;
     * getSkipOpenScreen reads the same key, so renaming it in one place would break the pair and
     * lose stored values.
     */
    public void setSkipOpenScreen(boolean isSkipOpenScreen) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSkipOpenScreen ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8175, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSkipOpenScreen ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8175, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set("isSkipOpenScreenLogin", Boolean.valueOf(isSkipOpenScreen));
    }

    /**
     * Reads isSkipOpenScreenLogin, false when unset.
     */
    public boolean getSkipOpenScreen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8176, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8176, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return get("isSkipOpenScreenLogin", false, Boolean.class).booleanValue();
    }

    /**
     * The value is stored as given under couponPopupConsume; the parameter name does not change
     * what is written.
     */
    public void setCouponPopupConsume(boolean isSkipCouponPopup) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSkipCouponPopup ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8177, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSkipCouponPopup ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8177, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set("couponPopupConsume", Boolean.valueOf(isSkipCouponPopup));
    }

    public boolean getCouponPopupConsume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8178, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8178, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Defaults to true, unlike most boolean getters here, so an unset key reads as true.
        return get("couponPopupConsume", true, Boolean.class).booleanValue();
    }

    /**
     * Stores the given boolean under hasPlayRecord; getHasPlayRecord reads it back.
     */
    public void setHasPlayRecord(boolean usesSmart) {
        if (PatchProxy.isSupport(new Object[]{new Byte(usesSmart ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8179, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(usesSmart ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8179, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set("hasPlayRecord", Boolean.valueOf(usesSmart));
    }

    /**
     * False until a true has been stored through setHasPlayRecord; this key has no uid prefix.
     */
    public boolean getHasPlayRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8180, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8180, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return get("hasPlayRecord", false, Boolean.class).booleanValue();
    }

    /**
     * Stored under isPopPlayRecordAlert, not a key matching the method name;
     * getHasPopedPlayRecordAlert reads the same key.
     */
    public void setHasPopedPlayRecordAlert(boolean usesSmart) {
        if (PatchProxy.isSupport(new Object[]{new Byte(usesSmart ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8181, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(usesSmart ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8181, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        set("isPopPlayRecordAlert", Boolean.valueOf(usesSmart));
    }

    /**
     * False until setHasPopedPlayRecordAlert(true) is called, and not keyed by user, so one value
     * covers every account.
     */
    public boolean getHasPopedPlayRecordAlert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8182, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8182, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return get("isPopPlayRecordAlert", false, Boolean.class).booleanValue();
    }
}
