/*
 * Provides one process-wide store of configuration strings, read once from the installed app. The
 * constructor first tries a JSON block read from the APK file at getApkPath. It loads
 * ss.properties from assets only when that block yields nothing. getValue then answers from
 * whichever source was loaded, and getString keeps only String values, falling back to the
 * caller's default.
 */
package com.ss.android.learning.common.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ApkUtil;

import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

public class AppProperty {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stays empty when the APK block was found, since ss.properties is then never loaded.
     */
    private Properties properties;
    /**
     * When this is non-null, every lookup goes to this JSON and properties is never consulted.
     */
    private JSONObject apkChannelInfo;
    private static volatile AppProperty instance;

    private AppProperty(Context context) {
        properties = new Properties();
        try {
            // An exception from either source is printed and leaves the instance with whatever was
            // loaded, possibly nothing, so lookups then return defaults.
            apkChannelInfo = readApkChannelInfo(context);
            if (apkChannelInfo == null) {
                try (InputStream in = context.getApplicationContext().getAssets().open("ss.properties")) {
                    properties.load(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject readApkChannelInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, 190, new Class[]{Context.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, 190, new Class[]{Context.class}, JSONObject.class);
        }
        try {
            // Reads the block with this fixed id from the APK file. An empty result, a parse error
            // or any Throwable gives null, which sends the constructor to ss.properties.
            String channelInfoStr = ApkUtil.readApkBlock(getApkPath(context), 1903654775);
            if (TextUtils.isEmpty(channelInfoStr)) {
                Logger.d("AppProperty", "apk channel info is null");
                return null;
            }
            JSONObject result = new JSONObject(channelInfoStr);
            Log.d("AppProperty", result.toString());
            return result;
        } catch (Throwable e) {
            Logger.d("AppProperty", e.getMessage(), e);
            return null;
        }
    }

    public static AppProperty getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 191, new Class[]{Context.class}, AppProperty.class)) {
            return (AppProperty) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 191, new Class[]{Context.class}, AppProperty.class);
        }
        // Double-checked locking on the volatile instance builds the object once; only the first
        // call's context is used, and later calls' contexts are ignored.
        if (instance == null) {
            synchronized (AppProperty.class) {
                if (instance == null) {
                    instance = new AppProperty(context);
                }
            }
        }
        return instance;
    }

    private Object getValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, quickRedirect, false, 192, new Class[]{String.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{key}, this, quickRedirect, false, 192, new Class[]{String.class}, Object.class);
        }
        Object value = null;
        try {
            if (apkChannelInfo != null) {
                // JSONObject.get throws for a missing key and the catch turns that into null, so
                // an absent key never falls through to properties.
                value = apkChannelInfo.get(key);
            } else if (properties.containsKey(key)) {
                value = properties.get(key);
            }
            if (Logger.debug()) {
                Logger.d("TtProperties", key + " = " + value);
            }
        } catch (Exception e) {
            return null;
        }
        return value;
    }

    public String getString(String key, String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, quickRedirect, false, 193, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, quickRedirect, false, 193, new Class[]{String.class, String.class}, String.class);
        }
        Object value = this.getValue(key);
        // A null or any non-String value returns defaultValue; a key holding the JSON number 5
        // gives the default, not "5".
        return !(value instanceof String) ? defaultValue : (String) value;
    }

    /**
     * Path of the installed APK from ApplicationInfo.sourceDir, or null when the info is missing
     * or reading it throws.
     */
    private String getApkPath(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, 197, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, 197, new Class[]{Context.class}, String.class);
        }
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            }
            return info.sourceDir;
        } catch (Throwable e) {
            return null;
        }
    }
}
