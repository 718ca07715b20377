/*
 * Answers questions about the device: its vendor or ROM, its status and navigation bar sizes, its
 * battery level and the current window brightness. Vendor checks read Build fields. MIUI
 * detection, status bar height and navigation bar height are worked out once and then kept in
 * static fields for later calls. hasNavigationBar tries several sources in a fixed order: the
 * hardware menu key, a framework config flag, then a reflective window-manager call or the
 * mainkeys system property, and finally a comparison of display sizes. Each public method first
 * lets Robust's PatchProxy dispatch to a replacement tied to quickRedirect and the method's
 * numeric id.
 */
package com.ss.android.learning.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;

import java.lang.reflect.Method;

public class DeviceUtils {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Zero means not yet measured; once set, the value is returned for the rest of the process.
     */
    private static int cachedStatusBarHeight;
    private static boolean cachedIsMiui;
    /**
     * Guards the one-time class lookup so that cachedIsMiui is decided only once.
     */
    private static boolean miuiChecked;

    // navbar
    private static int cachedNavBarFlag = -1;
    /**
     * -1 means not yet computed; 0 is a real cached answer meaning no height was found.
     */
    private static int cachedNavBarHeight = -1;

    public static boolean isMiui() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8505, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8505, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (!miuiChecked) {
            try {
                // Class.forName either returns a class or throws, so any exception leaves
                // cachedIsMiui false while miuiChecked is still set.
                Class<?> clz = Class.forName("miui.os.Build");
                if (clz != null) {
                    cachedIsMiui = true;
                }
            } catch (Exception e) {
            }
            miuiChecked = true;
        }
        return cachedIsMiui;
    }

    public static boolean isHuawei() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8512, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8512, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Case-sensitive substring match on the manufacturer; a null manufacturer counts as not
        // Huawei.
        if (Build.MANUFACTURER == null || !Build.MANUFACTURER.contains("HUAWEI")) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isHonorDukAl20() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8513, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8513, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Needs a Huawei manufacturer plus case-sensitive substring matches on both BRAND and
        // PRODUCT.
        if (!isHuawei() || !Build.BRAND.contains("HONOR") || !Build.PRODUCT.contains("DUK-AL20")) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isFlyme() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8517, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8517, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Decided only by the prefix of the build display string.
        return Build.DISPLAY.startsWith("Flyme");
    }

    public static boolean isSamsung() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8521, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8521, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Either field matching, with case ignored, is enough.
        return "samsung".equalsIgnoreCase(Build.BRAND) || "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHTC() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8524, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8524, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Brand, manufacturer and model must all contain "htc" after lowercasing; a null in any of
        // them gives false.
        if (Build.BRAND == null || !Build.BRAND.toLowerCase().contains("htc") || Build.MANUFACTURER == null || !Build.MANUFACTURER.toLowerCase().contains("htc") || Build.MODEL == null || !Build.MODEL.toLowerCase().contains("htc")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The first successful measurement is cached, so later calls ignore the context they are
     * given. If the framework dimen is missing or zero, 25dp converted for the first context is
     * used instead.
     */
    public static int getStatusBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 8530, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 8530, new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        int sbh = 0;
        if (cachedStatusBarHeight > 0) {
            //如果已经取到结果了，直接返回
            return cachedStatusBarHeight;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            sbh = context.getResources().getDimensionPixelOffset(resourceId);
        }
        if (sbh == 0) {
            // 万一取不到，也给它个值保证显示
            sbh = (int) UIUtils.dip2Px(context, 25.0F);
        }
        cachedStatusBarHeight = sbh;
        return sbh;
    }

    public static boolean hasNavigationBar(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, quickRedirect, true, 8531, new Class[]{Activity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, quickRedirect, true, 8531, new Class[]{Activity.class}, Boolean.TYPE)).booleanValue();
        }
        // A hardware menu key is taken to mean there is no on-screen bar, and it is checked before
        // any other source.
        if (ViewConfiguration.get(activity).hasPermanentMenuKey()) {
            return false;
        }
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // A missing or false framework config flag sends the decision to the reflective
        // window-manager query.
        if (id == 0 || !resources.getBoolean(id)) {
            return hasNavigationBarReflect(activity);
        }
        // The mainkeys property overrides the config flag: "1" means hardware keys and no bar, "0"
        // forces a bar. Any other value, including null, falls back to comparing display sizes.
        String buildName = getSystemMainKeysProperty();
        if ("1".equals(buildName)) {
            return false;
        }
        if ("0".equals(buildName)) {
            return true;
        }
        return hasNavigationBarByDisplaySize(activity);
    }

    @SuppressLint({"PrivateApi"})
    private static boolean hasNavigationBarReflect(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, quickRedirect, true, 8532, new Class[]{Activity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, quickRedirect, true, 8532, new Class[]{Activity.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            Method systemPropertiesGetString = Class.forName("android.view.WindowManagerGlobal").getDeclaredMethod("getWindowManagerService", new Class[0]);
            systemPropertiesGetString.setAccessible(true);
            Object ims = systemPropertiesGetString.invoke(null, new Object[0]);
            Method hasNavBar = ims.getClass().getDeclaredMethod("hasNavigationBar", new Class[0]);
            hasNavBar.setAccessible(true);
            return ((Boolean) hasNavBar.invoke(ims, new Object[0])).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            return !ViewConfiguration.get(activity).hasPermanentMenuKey();
        }
    }

    public static boolean hasNavigationBarByDisplaySize(Activity context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 8533, new Class[]{Activity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 8533, new Class[]{Activity.class}, Boolean.TYPE)).booleanValue();
        }
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        int realHeight = displayMetrics.heightPixels;
        int realWidth = displayMetrics.widthPixels;
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        display.getMetrics(displayMetrics2);
        int displayHeight = displayMetrics2.heightPixels;
        int displayWidth = displayMetrics2.widthPixels;
        // The real metrics cover the whole panel, while getMetrics leaves out system decorations.
        // A real 1080x2340 against a usable 1080x2214 returns true; equal sizes return false.
        if (realWidth - displayWidth <= 0 && realHeight - displayHeight <= 0) {
            return false;
        }
        return true;
    }

    private static String getSystemMainKeysProperty() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8534, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8534, new Class[0], String.class);
        }
        String ret = null;
        // Returns null below KitKat or when the reflective SystemProperties.get call throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method systemPropertiesGetString = systemPropertiesClass.getDeclaredMethod("get", new Class[]{String.class});
                systemPropertiesGetString.setAccessible(true);
                ret = (String) systemPropertiesGetString.invoke(null, new Object[]{"qemu.hw.mainkeys"});
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static int getNavigationBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 8535, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 8535, new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        // After the first call the cached value is returned even if a different context is passed.
        if (-1 != cachedNavBarHeight) {
            return cachedNavBarHeight;
        }
        // Only API levels above LOLLIPOP_MR1 look up the dimen; older levels cache 0. The value is
        // the resource size and does not depend on whether a bar is actually shown.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                cachedNavBarHeight = resources.getDimensionPixelSize(resourceId);
            } else {
                cachedNavBarHeight = 0;
            }
        } else {
            cachedNavBarHeight = 0;
        }
        return cachedNavBarHeight;
    }

    public static float getBatteryLevel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 8536, new Class[]{Context.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 8536, new Class[]{Context.class}, Float.TYPE)).floatValue();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // Capacity is a percentage, so 80 becomes 0.8f.
            return (float) bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100f;
        } else {
            // Passing a null receiver returns the current sticky battery broadcast without
            // registering anything. Level and scale both default to 1, and level 45 over scale 100
            // gives 0.45f.
            Intent intent = new ContextWrapper(context).registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);

            return (float) level / (float) scale;
        }


    }

    /**
     * 获取屏幕亮度
     *
     * @param activity
     * @return 如果传入null，默认返回0.5f
     */
    public static float getScreenBrightness2(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, quickRedirect, true, 8537, new Class[]{Activity.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{activity}, null, quickRedirect, true, 8537, new Class[]{Activity.class}, Float.TYPE)).floatValue();
        }
        if (activity == null) {
            return 0.5f;
        }
        float result = 0.5f;
        try {
            // The window's own override is used, and values are expected in the range 0 to 1.
            result = activity.getWindow().getAttributes().screenBrightness;
            // A negative value means the window follows the system setting, which is reported as
            // the midpoint 0.5f; an exception keeps the initial 0.5f.
            if (result < 0) { // 亮度跟随系统(值为负数时)
                return 0.5f;
            }
            // result参数区间0-1
        } catch (Exception e) {
            AppLogger.errorWithThrowable("DeviceUtil", "getScreenBrightness() error", e);
        }
        return result;
    }

    /**
     * 设置屏幕亮度
     *
     * @param activity
     * @param brightness 如果传入0，默认为0.01f
     */
    public static void setScreenBrightness2(Activity activity, float brightness) {
        if (PatchProxy.isSupport(new Object[]{activity, new Float(brightness)}, null, quickRedirect, true, 8538, new Class[]{Activity.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Float(brightness)}, null, quickRedirect, true, 8538, new Class[]{Activity.class, Float.TYPE}, Void.TYPE);
            return;
        }
        if (activity == null) {
            return;
        }
        try {
            // Zero is raised to 0.01f; all other values, negative ones included, are written to
            // the window as given.
            if (brightness == 0) {
                brightness = 0.01f;
            }
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            AppLogger.errorWithThrowable("DeviceUtil", "setScreenBrightness() error", e);
        }
    }

}
