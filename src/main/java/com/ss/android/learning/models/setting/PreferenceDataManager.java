package com.ss.android.learning.models.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PreferenceDataManager {
    /**
     * Every method first asks PatchProxy whether this redirect handles it. When it does, the
     * patched result is returned and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context mContext;

    public PreferenceDataManager(Context applicationContext) {
        // Holds the application context, so passing an Activity does not keep it alive.
        this.mContext = applicationContext.getApplicationContext();
    }

    public SharedPreferences getSharedPreferences(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 8183, new Class[]{String.class}, SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 8183, new Class[]{String.class}, SharedPreferences.class);
        }
        // Mode 0 is MODE_PRIVATE.
        return this.mContext.getSharedPreferences(str, 0);
    }

    /**
     * Reads one key from the named preferences file. Only String, Boolean, Float, Integer and Long
     * are supported, and any other class returns null. Any exception returns null, not the
     * default. This covers a stored value of another type and a null default for the boxed types,
     * whose unboxing fails.
     */
    public <T> T get(String str, String str2, T t, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{str, str2, t, cls}, this, changeQuickRedirect, false, 8184, new Class[]{String.class, String.class, Object.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{str, str2, t, cls}, this, changeQuickRedirect, false, 8184, new Class[]{String.class, String.class, Object.class, Class.class}, Object.class);
        }
        try {
            if (cls.equals(String.class)) {
                return (T) getSharedPreferences(str).getString(str2, (String) t);
            }
            if (cls.equals(Boolean.class)) {
                return (T) Boolean.valueOf(getSharedPreferences(str).getBoolean(str2, ((Boolean) t).booleanValue()));
            }
            if (cls.equals(Float.class)) {
                return (T) Float.valueOf(getSharedPreferences(str).getFloat(str2, ((Float) t).floatValue()));
            }
            if (cls.equals(Integer.class)) {
                return (T) Integer.valueOf(getSharedPreferences(str).getInt(str2, ((Integer) t).intValue()));
            }
            if (cls.equals(Long.class)) {
                return (T) Long.valueOf(getSharedPreferences(str).getLong(str2, ((Long) t).longValue()));
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes keys and values paired by index in one batch. The value list must be at least as long
     * as the key list. Otherwise the lookup throws, the exception is swallowed, and nothing is
     * written because apply is never reached.
     */
    public void set(String str, List<String> list, List<Object> list2) {
        if (PatchProxy.isSupport(new Object[]{str, list, list2}, this, changeQuickRedirect, false, 8185, new Class[]{String.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, list, list2}, this, changeQuickRedirect, false, 8185, new Class[]{String.class, List.class, List.class}, Void.TYPE);
            return;
        }
        try {
            SharedPreferences.Editor edit = getSharedPreferences(str).edit();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object obj = list2.get(i);
                String str2 = list.get(i);
                if (obj instanceof String) {
                    edit.putString(str2, (String) obj);
                } else if (obj instanceof Integer) {
                    edit.putInt(str2, ((Integer) obj).intValue());
                } else if (obj instanceof Boolean) {
                    edit.putBoolean(str2, ((Boolean) obj).booleanValue());
                } else if (obj instanceof Float) {
                    edit.putFloat(str2, ((Float) obj).floatValue());
                } else if (obj instanceof Double) {
                    // A Double is narrowed to float and loses precision. Read it back with
                    // Float.class.
                    edit.putFloat(str2, (float) ((Double) obj).doubleValue());
                } else if (obj instanceof Long) {
                    edit.putLong(str2, ((Long) obj).longValue());
                } else {
                    // Any other type is stored as a JSON string and must be read back with
                    // String.class.
                    edit.putString(str2, JsonUtils.toJson(obj));
                }
            }
            // apply updates the in-memory values at once and writes to disk in the background.
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-key form of the batch set.
     */
    public void set(String str, String str2, Object obj) {
        if (PatchProxy.isSupport(new Object[]{str, str2, obj}, this, changeQuickRedirect, false, 8186, new Class[]{String.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, obj}, this, changeQuickRedirect, false, 8186, new Class[]{String.class, String.class, Object.class}, Void.TYPE);
            return;
        }
        List<String> arrayList = new ArrayList<>();
        arrayList.add(str2);
        List<Object> arrayList2 = new ArrayList<>();
        arrayList2.add(obj);
        set(str, arrayList, arrayList2);
    }
}
