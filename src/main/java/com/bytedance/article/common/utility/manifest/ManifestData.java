package com.bytedance.article.common.utility.manifest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the meta-data values of the application in the manifest.
 */
public class ManifestData {
    /**
     * The value under key as text, or null when there is none.
     */
    public static String getString(Context context, String key) {
        Object value = metaData(context).get(key);
        return value != null ? String.valueOf(value) : null;
    }

    /**
     * The value under key as a number, or -1 when there is none (or no package info). Text that is no number throws.
     */
    public static int getInt(Context context, String key) {
        Object value = metaData(context).get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value != null ? Integer.parseInt(String.valueOf(value).trim()) : -1;
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
