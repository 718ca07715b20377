/*
 * Wraps one settings JSONObject and reads values from named sections of it: a config object, an
 * A/B test object, a feature switch object, a reminder object, plus some top-level keys. Section
 * getters fetch the sub-object through getValue with an empty JSONObject as default. The matching
 * Value getters look a key up in that section with JsonUtils.getOrDefault and fall back to the
 * caller's default when the section is null or the read throws. Writes only go into the config
 * section, and they change mData in place, so toJSON and every getter see them. Progressive router
 * routes are turned back into JSON text, parsed with Gson into ProgressiveRouterEntity objects and
 * searched by path; every method first defers to PatchProxy when it reports support.
 */
package com.ss.android.learning.models.setting;

import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.bytedance.flutterlib.routers.ProgressiveRouterEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Top-level keys of mData; KEY_ABTEST, KEY_CONFIG, KEY_FEATURE_SWITCH and KEY_NATIVE_PUSH are
     * read as JSON objects, while KEY_WEBVIEW_BUNDLE is read as a string.
     */
    protected static final String KEY_ABTEST = "learning_abtest";
    protected static final String KEY_CONFIG = "tt_learning_config";
    protected static final String KEY_FEATURE_SWITCH = "learning_feature_switch_setting";
    protected static final String KEY_NATIVE_PUSH = "learning_day_one_reminder";
    protected static final String KEY_WEBVIEW_BUNDLE = "tt_lemo_zip_js";
    /**
     * May be null; the getters then return null or their defaults, and the setters store nothing.
     */
    protected JSONObject mData;

    public SettingData(JSONObject data) {
        // The object itself is kept, so later setter calls write into the caller's JSONObject.
        this.mData = data;
    }

    public JSONObject getData() {
        // Returns the live object, so a caller's edits show up in every getter and in toJSON.
        return this.mData;
    }

    public String toJSON() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8187, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8187, new Class[0], String.class);
        }
        if (this.mData != null) {
            return this.mData.toString();
        }
        // Without data the text is still a JSON object, so callers can always parse the result as
        // one.
        return "{}";
    }

    /**
     * Returns null, not defaultValue, when there is no data object.
     */
    public <T> T getValue(String key, T defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 8188, new Class[]{String.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 8188, new Class[]{String.class, Object.class}, Object.class);
        }
        if (this.mData == null) {
            return null;
        }
        return JsonUtils.getOrDefault(this.mData, key, defaultValue);
    }

    public JSONObject getConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8189, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8189, new Class[0], JSONObject.class);
        }
        // The empty-object default only helps when mData exists; with mData null, getValue returns
        // null, which is why each caller checks for null.
        return getValue(KEY_CONFIG, new JSONObject());
    }

    public void setConfig(JSONObject config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, 8190, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, 8190, new Class[]{JSONObject.class}, Void.TYPE);
        } else if (this.mData != null) {
            try {
                // Replaces the whole config section, not individual keys; a JSONException is only
                // logged.
                this.mData.put(KEY_CONFIG, config);
            } catch (JSONException e) {
                Logger.e(SettingData.class.getSimpleName(), Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Falls back to defaultValue when there is no data object or when any exception is thrown
     * while reading.
     */
    public <T> T getConfigValue(String key, T defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 8191, new Class[]{String.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 8191, new Class[]{String.class, Object.class}, Object.class);
        }
        try {
            // getConfig is null exactly when mData is null, and this check turns that case into
            // defaultValue.
            JSONObject config = getConfig();
            if (config == null) {
                return defaultValue;
            }
            return JsonUtils.getOrDefault(config, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public <T> void setConfigValue(String key, T value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, 8192, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, 8192, new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject config = getConfig();
            // Reached when no config section is stored. setConfig stores the new object unless
            // mData is null.
            if (config == null || (this.mData != null && this.mData.opt(KEY_CONFIG) != config)) {
                // The identity test against opt ensures the key is written into the object
                // actually held under KEY_CONFIG; any other object returned by getConfig would
                // leave the write detached from mData.
                config = new JSONObject();
                setConfig(config);
            }
            // When mData is null the new object was never attached, so the value is dropped
            // without an error.
            config.put(key, value);
        } catch (Exception e) {
            Logger.e(SettingData.class.getSimpleName(), Log.getStackTraceString(e));
        }
    }

    public JSONObject getAbTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8193, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8193, new Class[0], JSONObject.class);
        }
        return getValue(KEY_ABTEST, new JSONObject());
    }

    public <T> T getAbTestValue(String key, T defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 8194, new Class[]{String.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 8194, new Class[]{String.class, Object.class}, Object.class);
        }
        try {
            JSONObject abTest = getAbTest();
            // Null only when mData is null; then, as with a missing key or a thrown exception, the
            // caller's default is returned.
            if (abTest == null) {
                return defaultValue;
            }
            return JsonUtils.getOrDefault(abTest, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public JSONObject getFeatureSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8195, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8195, new Class[0], JSONObject.class);
        }
        return getValue(KEY_FEATURE_SWITCH, new JSONObject());
    }

    public <T> T getFeatureSwitchValue(String key, T defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 8196, new Class[]{String.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 8196, new Class[]{String.class, Object.class}, Object.class);
        }
        try {
            JSONObject featureSwitch = getFeatureSwitch();
            // Same fallback as the A/B test lookup: no data, a missing key or an exception all
            // give defaultValue.
            if (featureSwitch == null) {
                return defaultValue;
            }
            return JsonUtils.getOrDefault(featureSwitch, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public String getVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8197, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8197, new Class[0], String.class);
        }
        // A missing version gives null, while a missing description gives an empty string.
        return getConfigValue("version", null);
    }

    public String getUpdateDownloadUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8198, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8198, new Class[0], String.class);
        }
        return getConfigValue("update_download_url", null);
    }

    public String getVersionDescription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8199, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8199, new Class[0], String.class);
        }
        return getConfigValue("version_description", "");
    }

    public JSONArray getHosts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8200, new Class[0], JSONArray.class)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8200, new Class[0], JSONArray.class);
        }
        // Read from the config section as a JSONArray; null when it is absent or the read fails.
        return getConfigValue("hosts", null);
    }

    public String getWebviewBundleSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8201, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8201, new Class[0], String.class);
        }
        // Read from the top level of mData, not from config, and null rather than the empty string
        // when mData is null.
        return getValue(KEY_WEBVIEW_BUNDLE, "");
    }

    public int getIsShowProfileInvite() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8202, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8202, new Class[0], Integer.TYPE)).intValue();
        }
        // Read from config with a default of 0, so a missing flag, missing data or a failed read
        // all count as not shown.
        return getConfigValue("is_show_profile_invite", 0).intValue();
    }

    public int getIsShowProfileIntegral() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8203, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8203, new Class[0], Integer.TYPE)).intValue();
        }
        return getConfigValue("is_show_profile_integral", 0).intValue();
    }

    public int getIsDesktopRedBadgeShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8204, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8204, new Class[0], Integer.TYPE)).intValue();
        }
        // Unlike the two flags above, this one is read from the top level, and the null check
        // covers getValue returning null when mData is missing.
        Integer isDesktopRedBadgeShow = getValue("is_desktop_red_badge_show", 0);
        return isDesktopRedBadgeShow != null ? isDesktopRedBadgeShow.intValue() : 0;
    }

    public JSONObject getDesktopRedBadgeArgs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8205, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8205, new Class[0], JSONObject.class);
        }
        // Read from the top level; null when the key is absent or there is no data.
        return getValue("desktop_red_badge_args", null);
    }

    public JSONObject getWebViewSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8206, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8206, new Class[0], JSONObject.class);
        }
        return getConfigValue("webview_setting", null);
    }

    public JSONObject getReactNativeSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8207, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8207, new Class[0], JSONObject.class);
        }
        return getConfigValue("rn_setting", null);
    }

    public void setWebviewSetting(JSONObject webviewSetting) {
        if (PatchProxy.isSupport(new Object[]{webviewSetting}, this, changeQuickRedirect, false, 8208, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webviewSetting}, this, changeQuickRedirect, false, 8208, new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            // Goes through setConfigValue, so a config section is created if none is stored, but
            // the value is dropped when mData is null.
            setConfigValue("webview_setting", webviewSetting);
        }
    }

    public boolean getAbTestHasChallenge() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8209, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8209, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The challenge tab also requires has_vip. With has_vip defaulting to true and
        // has_challenge_tab to false, empty A/B data gives false; has_vip false with
        // has_challenge_tab true also gives false.
        if (!getAbTestHasVip() || !getAbTestValue("has_challenge_tab", false).booleanValue()) {
            return false;
        }
        return true;
    }

    public String getAbTestWebViewRoute(String routeName) {
        if (PatchProxy.isSupport(new Object[]{routeName}, this, changeQuickRedirect, false, 8210, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{routeName}, this, changeQuickRedirect, false, 8210, new Class[]{String.class}, String.class);
        }
        // A route with no entry in webview_routes maps to itself; for example, "home" returns
        // "home" unless webview_routes holds a "home" key.
        return getAbTestValue("webview_routes", new JSONObject()).optString(routeName, routeName);
    }

    public boolean getAbTestHasVip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8211, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8211, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Defaults to true, so without A/B data the VIP features count as present.
        return getAbTestValue("has_vip", true).booleanValue();
    }

    public boolean getALogForceClose() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8212, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8212, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Defaults to true, so without feature switch data the force-close flag reads as set.
        return getFeatureSwitchValue("is_alog_force_close", true).booleanValue();
    }

    public String getNativePushContent(String defaultContent) {
        if (PatchProxy.isSupport(new Object[]{defaultContent}, this, changeQuickRedirect, false, 8213, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{defaultContent}, this, changeQuickRedirect, false, 8213, new Class[]{String.class}, String.class);
        }
        try {
            // Null only when mData is null; a missing content key falls back to defaultContent
            // through getOrDefault.
            JSONObject nativePush = getValue(KEY_NATIVE_PUSH, new JSONObject());
            if (nativePush == null) {
                return defaultContent;
            }
            return JsonUtils.getOrDefault(nativePush, "content", defaultContent);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultContent;
        }
    }

    public String getProgressiveRouterSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8214, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8214, new Class[0], String.class);
        }
        // The routes array is turned back into text so getProgressiveEntities can parse it with
        // Gson; its JSONArray default serializes as "[]".
        return JsonUtils.getOrDefault(getValue("learning_progressive_router", new JSONObject()), "routes", new JSONArray()).toString();
    }

    public List<ProgressiveRouterEntity> getProgressiveEntities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8215, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8215, new Class[0], List.class);
        }
        String progressiveRouterSettings = getProgressiveRouterSettings();
        if (progressiveRouterSettings == null) {
            return null;
        }
        Gson gson = CommonGsonWrapper.getGson();
        try {
            // TypeToken.getParameterized builds the List<ProgressiveRouterEntity> type at runtime
            // because the generic type is erased; any parse error is caught and gives null.
            return (List) gson.fromJson(progressiveRouterSettings, TypeToken.getParameterized(List.class, ProgressiveRouterEntity.class).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the entries of the first entity whose path equals the given one. Entities with a null path are
     * skipped. Returns null when nothing matches or the settings cannot be parsed. The settings
     * are re-parsed on every call.
     */
    public List<String> getProgressiveRouter(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 8216, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, 8216, new Class[]{String.class}, List.class);
        }
        List<ProgressiveRouterEntity> progressiveEntities = getProgressiveEntities();
        if (progressiveEntities == null) {
            return null;
        }
        for (ProgressiveRouterEntity progressiveRouterEntity : progressiveEntities) {
            if (progressiveRouterEntity.getPath() != null && progressiveRouterEntity.getPath().equals(path)) {
                return progressiveRouterEntity.getEntries();
            }
        }
        return null;
    }
}
