/*
 * Wraps Android SharedPreferences so callers can read and write a value by file name and key
 * without picking a typed accessor. get chooses the typed getter from the requested Class and
 * returns null for an unsupported type or on any exception. The list form of set chooses a put
 * method from each value's runtime type, writes all pairs through one Editor and applies them
 * together; the single-pair set wraps its arguments in one-element lists and delegates to it.
 * Every file is opened with MODE_PRIVATE, and each method defers to PatchProxy when it reports
 * support.
 */
package com.ss.android.learning.models.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PreferenceDataManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context mContext;

    public PreferenceDataManager(Context applicationContext) {
        // Keeps the application context rather than the one passed in, so an Activity handed to
        // the constructor is not held.
        this.mContext = applicationContext.getApplicationContext();
    }

    public SharedPreferences getSharedPreferences(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 8183, new Class[]{String.class}, SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 8183, new Class[]{String.class}, SharedPreferences.class);
        }
        return this.mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns defaultValue when the key is absent. A null default for Boolean, Float, Integer or
     * Long fails to unbox, and a stored value of another type makes SharedPreferences throw
     * ClassCastException; both are caught and give null.
     */
    public <T> T get(String name, String key, T defaultValue, Class<T> type) {
        if (PatchProxy.isSupport(new Object[]{name, key, defaultValue, type}, this, changeQuickRedirect, false, 8184, new Class[]{String.class, String.class, Object.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{name, key, defaultValue, type}, this, changeQuickRedirect, false, 8184, new Class[]{String.class, String.class, Object.class, Class.class}, Object.class);
        }
        try {
            if (type.equals(String.class)) {
                return (T) getSharedPreferences(name).getString(key, (String) defaultValue);
            }
            if (type.equals(Boolean.class)) {
                return (T) Boolean.valueOf(getSharedPreferences(name).getBoolean(key, ((Boolean) defaultValue).booleanValue()));
            }
            if (type.equals(Float.class)) {
                return (T) Float.valueOf(getSharedPreferences(name).getFloat(key, ((Float) defaultValue).floatValue()));
            }
            if (type.equals(Integer.class)) {
                return (T) Integer.valueOf(getSharedPreferences(name).getInt(key, ((Integer) defaultValue).intValue()));
            }
            if (type.equals(Long.class)) {
                return (T) Long.valueOf(getSharedPreferences(name).getLong(key, ((Long) defaultValue).longValue()));
            }
            // Any other class gives null without reading, including Double.class, so a Double
            // written by set, which is stored as a float, must be read back with Float.class.
            return null;
        } catch (Exception e) {
            // Because failures become null, callers cannot tell a failed read from a stored null
            // string.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keys and values are paired by index, and the count comes from keys. If values is shorter,
     * the IndexOutOfBoundsException is caught before apply and none of the pairs are written.
     */
    public void set(String name, List<String> keys, List<Object> values) {
        if (PatchProxy.isSupport(new Object[]{name, keys, values}, this, changeQuickRedirect, false, 8185, new Class[]{String.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, keys, values}, this, changeQuickRedirect, false, 8185, new Class[]{String.class, List.class, List.class}, Void.TYPE);
            return;
        }
        try {
            SharedPreferences.Editor edit = getSharedPreferences(name).edit();
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                Object value = values.get(i);
                String key = keys.get(i);
                if (value instanceof String) {
                    edit.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    edit.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Boolean) {
                    edit.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Float) {
                    edit.putFloat(key, ((Float) value).floatValue());
                } else if (value instanceof Double) {
                    // SharedPreferences has no double type, so the value is narrowed; for example
                    // 0.1 is stored as 0.1f and loses precision.
                    edit.putFloat(key, (float) ((Double) value).doubleValue());
                } else if (value instanceof Long) {
                    edit.putLong(key, ((Long) value).longValue());
                } else {
                    // Any other type, such as a List or Map, is stored as the JSON text from
                    // JsonUtils.toJson and has to be read back with String.class.
                    edit.putString(key, JsonUtils.toJson(value));
                }
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background; an exception earlier in the loop skips it, so the batch is all or
            // nothing.
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Convenience form that builds one-element lists so a single pair goes through the same type
     * dispatch and apply.
     */
    public void set(String name, String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{name, key, value}, this, changeQuickRedirect, false, 8186, new Class[]{String.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, key, value}, this, changeQuickRedirect, false, 8186, new Class[]{String.class, String.class, Object.class}, Void.TYPE);
            return;
        }
        List<String> keys = new ArrayList<>();
        keys.add(key);
        List<Object> values = new ArrayList<>();
        values.add(value);
        set(name, keys, values);
    }
}
