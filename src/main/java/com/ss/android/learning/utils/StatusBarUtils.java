/*
 * Switches the status bar between its two icon styles for an activity or window, choosing a
 * mechanism by what the device and platform expose. Reflective handles are resolved once in the
 * static block; any that fail stay null or 0, and their paths then do nothing.
 * setStatusBarLightMode returns false unless the DeviceUtils check passes, then tries the
 * activity's own setStatusBarDarkIcon(boolean). Without that method, setWindowLightStatusBar flips
 * a vendor bit in the window's LayoutParams before API level M. From M on, it sets the
 * light-status-bar visibility flag on the decor view and resets the reflected status bar color to
 * 0.
 */
package com.ss.android.learning.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * Hook passed to PatchProxy; when isSupport matches, each method here returns the dispatched
     * value instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static Method setDarkIconIntMethod;
    /**
     * Activity.setStatusBarDarkIcon(boolean) when the activity class has it; its presence decides
     * the path taken in setActivityLightStatusBar.
     */
    private static Method setDarkIconBoolMethod;
    /**
     * Public statusBarColor field of WindowManager.LayoutParams, or null when absent.
     */
    private static Field statusBarColorField;
    /**
     * Value of View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, read reflectively; it stays 0 when the field
     * is missing, which makes setSystemUiLightFlag a no-op.
     */
    private static int lightStatusBarFlag;

    // Sets or clears the bit named by instanceName in the Meizu-specific "meizuFlags" field via reflection.
    private static boolean setMeizuFlag(WindowManager.LayoutParams params, String instanceName, boolean enable) {
        // instanceName names a field on the params class that holds the bit mask to use. Returns
        // true only when the flags value actually changed, so false means the bit was already in
        // the requested state or reflection failed. Example: bit 0x200 and flags 0x1 with enable
        // gives 0x201 and true, while disabling from 0x1 leaves 0x1 and returns false. The params
        // object is changed in place.
        if (PatchProxy.isSupport(new Object[]{params, instanceName, new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8543, new Class[]{WindowManager.LayoutParams.class, String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{params, instanceName, new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8543, new Class[]{WindowManager.LayoutParams.class, String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean result = false;
        try {
            Class<?> instance = params.getClass();
            Field f1 = instance.getDeclaredField(instanceName);
            f1.setAccessible(true);
            int bit = f1.getInt(params);
            Field f2 = instance.getDeclaredField("meizuFlags");
            f2.setAccessible(true);
            int values = f2.getInt(params);
            int newValues;
            if (enable) {
                newValues = bit | values;
            } else {
                newValues = ~bit & values;
            }
            if (values != newValues) {
                f2.setInt(params, newValues);
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Example: vis 0x0 with a flag of 0x10 and enable gives 0x10, which is written back; if the
     * flag stayed 0, newValue equals vis and nothing is written.
     */
    private static void setSystemUiLightFlag(View decorView, boolean enable) {
        if (PatchProxy.isSupport(new Object[]{decorView, new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8544, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{decorView, new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8544, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        int vis = decorView.getSystemUiVisibility();
        int newValue = vis;
        if (enable) {
            newValue = lightStatusBarFlag | vis;
        } else {
            newValue = vis & (~lightStatusBarFlag);
        }
        if (newValue != vis) {
            decorView.setSystemUiVisibility(newValue);
        }
    }

    /**
     * Writes color into the reflected field and reapplies the attributes so the window picks up
     * the change; skipped when the field is missing or already holds that color.
     */
    private static void setWindowStatusBarColor(Window window, int color) {
        if (PatchProxy.isSupport(new Object[]{window, new Integer(color)}, null, changeQuickRedirect, true, 8545, new Class[]{Window.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{window, new Integer(color)}, null, changeQuickRedirect, true, 8545, new Class[]{Window.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            WindowManager.LayoutParams p = window.getAttributes();
            if (statusBarColorField != null && statusBarColorField.getInt(p) != color) {
                statusBarColorField.set(p, color);
                window.setAttributes(p);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Before API level M this returns whether the vendor flag changed, so false can also mean it
     * was already set. From M on it returns true, even when there is no decor view.
     */
    public static boolean setWindowLightStatusBar(Window window, boolean lightIcon) {
        if (PatchProxy.isSupport(new Object[]{window, new Byte(lightIcon ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8546, new Class[]{Window.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{window, new Byte(lightIcon ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8546, new Class[]{Window.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return setMeizuFlag(window.getAttributes(), "MEIZU_FLAG_DARK_STATUS_BAR_ICON", lightIcon);
        } else {
            View decorView = window.getDecorView();
            if (decorView == null) {
                return true;
            }
            setSystemUiLightFlag(decorView, lightIcon);
            // Color 0 is fully transparent.
            setWindowStatusBarColor(window, 0);
            return true;
        }
    }

    /**
     * Prefers the activity's own setStatusBarDarkIcon(boolean). Without it, highVersion decides
     * whether to fall back to the window route or return false. A failed reflective call is
     * printed and reported as false.
     */
    private static boolean setActivityLightStatusBar(Activity activity, boolean lightIcon, boolean highVersion) {
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(lightIcon ? (byte) 1 : (byte) 0), new Byte(highVersion ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8547, new Class[]{Activity.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{activity, new Byte(lightIcon ? (byte) 1 : (byte) 0), new Byte(highVersion ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8547, new Class[]{Activity.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (setDarkIconBoolMethod == null) {
            if (!highVersion) {
                return false;
            }
            return setWindowLightStatusBar(activity.getWindow(), lightIcon);
        } else {
            try {
                setDarkIconBoolMethod.invoke(activity, new Object[]{Boolean.valueOf(lightIcon)});
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    static {
        // Each handle is resolved in its own try, so one missing member does not stop the others
        // from loading; failures are only printed.
        try {
            setDarkIconIntMethod = Activity.class.getMethod("setStatusBarDarkIcon", Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            setDarkIconBoolMethod = Activity.class.getMethod("setStatusBarDarkIcon", Boolean.TYPE);
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException e3) {
            e3.printStackTrace();
        }
        try {
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException e4) {
            e4.printStackTrace();
        } catch (IllegalAccessException e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Returns false without touching the window unless the DeviceUtils check passes. It passes
     * highVersion as true, so when the activity method is missing the call falls through to
     * setWindowLightStatusBar.
     */
    public static boolean setStatusBarLightMode(Activity activity, boolean lightIcon) {
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(lightIcon ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8542, new Class[]{Activity.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{activity, new Byte(lightIcon ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8542, new Class[]{Activity.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (!DeviceUtils.isFlyme()) {
            return false;
        } else {
            return setActivityLightStatusBar(activity, lightIcon, true);
        }
    }
}
