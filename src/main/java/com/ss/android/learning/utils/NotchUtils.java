/*
 * Detects whether the screen has a notch and how tall it is, choosing a vendor-specific probe by
 * Build.BRAND; the probes use reflection, package manager system features or a system property.
 * hasNotch runs detection once, on its first call with a non-null context, and caches the answer
 * and a height in static fields. getNotchHeight then returns that cached height, or the plain
 * status bar height while detection has not run. Probe failures are reported to ErrorLogger and
 * count as no notch. Every method checks PatchProxy first and returns the dispatched result when
 * it applies.
 */
package com.ss.android.learning.utils;

import android.content.Context;
import android.os.Build;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NotchUtils {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Cached answer of hasNotch; it stays false for brands that no branch there matches.
     */
    private static boolean hasNotch = false;
    /**
     * Set once hasNotch has run with a non-null context; nothing resets it, so every later call
     * reuses the cached values.
     */
    private static boolean initialized = false;
    /**
     * Height in pixels that getNotchHeight returns after detection: the status bar height,
     * replaced by the vendor notch height in the two branches whose probe reports a notch and that
     * read a height.
     */
    private static float notchSize;

    public static boolean hasNotch(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeRedirect, true, 8408, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeRedirect, true, 8408, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // A null context skips detection and leaves initialized false, so the call returns the
        // current hasNotch (false at first), and a later call with a context still runs detection.
        if (context != null && !initialized) {
            String brand = Build.BRAND;
            notchSize = (float) UIUtils.getStatusBarHeight(context);
            // Brand strings are compared case-insensitively, and the first two brand strings share
            // the isHuaweiNotch probe.
            if (brand.equalsIgnoreCase("Honor") || brand.equalsIgnoreCase("huawei")) {
                hasNotch = isHuaweiNotch(context);
                if (hasNotch) {
                    notchSize = (float) getHuaweiNotchHeight(context);
                }
            } else if (brand.equalsIgnoreCase("Xiaomi")) {
                hasNotch = isXiaomiNotch();
                if (hasNotch) {
                    notchSize = (float) getXiaomiStatusBarHeight(context);
                }
            } else if (brand.equalsIgnoreCase("OPPO")) {
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; this branch and the
                // isVivoNotch branch leave notchSize at the status bar height.
                hasNotch = checkOppoFeature(context, context.getResources().getConfiguration().orientation == 1);
            } else if (brand.equalsIgnoreCase("vivo")) {
                hasNotch = isVivoNotch(context);
            }
            // Marked done even for unmatched brands, where hasNotch remains false.
            initialized = true;
        }
        return hasNotch;
    }

    /**
     * Divides pixels by the display density; for example, 84 px at density 3.0 gives 28 dp.
     */
    private static float pxToDp(Context context, float f) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(f)}, null, changeRedirect, true, 8409, new Class[]{Context.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context, new Float(f)}, null, changeRedirect, true, 8409, new Class[]{Context.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        return f / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns pixels, or dp when isDp is true; a null context gives 0.
     */
    public static float getNotchHeight(Context context, boolean isDp) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isDp ? (byte) 1 : 0)}, null, changeRedirect, true, 8411, new Class[]{Context.class, Boolean.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context, new Byte(isDp ? (byte) 1 : 0)}, null, changeRedirect, true, 8411, new Class[]{Context.class, Boolean.TYPE}, Float.TYPE)).floatValue();
        } else if (context == null) {
            return 0.0f;
        } else {
            // Before hasNotch has run with a context, it falls back to the status bar height and
            // does not cache that value.
            if (!initialized) {
                return isDp ? pxToDp(context, (float) UIUtils.getStatusBarHeight(context)) : (float) UIUtils.getStatusBarHeight(context);
            }
            return isDp ? pxToDp(context, notchSize) : notchSize;
        }
    }

    /**
     * True when either the FtFeature probe or the vendor screen feature checked by isOppoNotch
     * reports a notch.
     */
    public static boolean isVivoNotch(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeRedirect, true, 8412, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeRedirect, true, 8412, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        } else if (isFtFeatureSupported() || isOppoNotch(context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads android.util.FtFeature by reflection and calls its static isFeatureSupport with the
     * argument 32; where the class is absent, the ClassNotFoundException is printed and reported,
     * and the result is false.
     */
    public static boolean isFtFeatureSupported() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 8415, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 8415, new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            Class<?> clazz = Class.forName("android.util.FtFeature");
            return ((Boolean) clazz.getDeclaredMethod("isFeatureSupport", new Class[]{Integer.TYPE}).invoke(clazz, new Object[]{32})).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.reportException(e);
            return false;
        }
    }

    /**
     * Same as checkOppoFeature with portrait set to true.
     */
    public static boolean isOppoNotch(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeRedirect, true, 8416, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeRedirect, true, 8416, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        return checkOppoFeature(context, true);
    }

    /**
     * Answers from PackageManager.hasSystemFeature for the vendor screen feature string; any
     * Throwable from that lookup is reported and gives false.
     */
    public static boolean checkOppoFeature(Context context, boolean portrait) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(portrait ? (byte) 1 : 0)}, null, changeRedirect, true, 8417, new Class[]{Context.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, new Byte(portrait ? (byte) 1 : 0)}, null, changeRedirect, true, 8417, new Class[]{Context.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        try {
            try {
                return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            } catch (Throwable throwable) {
                ErrorLogger.reportException(throwable);
                return false;
            }
        } catch (Throwable ignored) {
            // failures while reporting are ignored
        }
        return false;
    }

    /**
     * Loads the vendor notch utility class through the context's class loader and calls its static
     * hasNotchInScreen; each failure is logged under the tag "test", reported, and returns false.
     */
    public static boolean isHuaweiNotch(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeRedirect, true, 8419, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeRedirect, true, 8419, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            try {
                Class<?> clazz = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                return ((Boolean) clazz.getMethod("hasNotchInScreen", new Class[0]).invoke(clazz, new Object[0])).booleanValue();
            } catch (ClassNotFoundException e) {
                Logger.e("test", "hasNotchInScreen ClassNotFoundException");
                ErrorLogger.reportException(e);
                return false;
            } catch (NoSuchMethodException e) {
                Logger.e("test", "hasNotchInScreen NoSuchMethodException");
                ErrorLogger.reportException(e);
                return false;
            } catch (Exception e) {
                Logger.e("test", "hasNotchInScreen Exception");
                ErrorLogger.reportException(e);
                return false;
            }
        } catch (Throwable ignored) {
            // anything else, including failures while logging, means no notch
        }
        return false;
    }

    /**
     * Uses the second element of the vendor notch size array as the height; when that element is 0
     * or less, as with the {0, 0} failure result, it uses 28 dp converted to pixels, for example
     * 84 px at density 3.0.
     */
    public static int getHuaweiNotchHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeRedirect, true, 8420, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeRedirect, true, 8420, new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        int w = getHuaweiNotchSize(context)[1];
        if (w <= 0) {
            w = (int) UIUtils.dip2Px(context, 28.0f);
        }
        return w;
    }

    /**
     * Calls getNotchSize on the same vendor class by reflection; a null context or any failure
     * returns {0, 0}.
     */
    private static int[] getHuaweiNotchSize(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeRedirect, true, 8422, new Class[]{Context.class}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{context}, null, changeRedirect, true, 8422, new Class[]{Context.class}, int[].class);
        }
        int[] ret = {0, 0};
        if (context == null) {
            return ret;
        }
        try {
            try {
                Class<?> clazz = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                return (int[]) clazz.getMethod("getNotchSize", new Class[0]).invoke(clazz, new Object[0]);
            } catch (ClassNotFoundException e) {
                Logger.e("test", "getNotchSize ClassNotFoundException");
                ErrorLogger.reportException(e);
                return ret;
            } catch (NoSuchMethodException e) {
                Logger.e("test", "getNotchSize NoSuchMethodException");
                ErrorLogger.reportException(e);
                return ret;
            } catch (Exception e) {
                Logger.e("test", "getNotchSize Exception");
                ErrorLogger.reportException(e);
                return ret;
            }
        } catch (Throwable ignored) {
            // anything else, including failures while logging, gives the empty size
        }
        return ret;
    }

    /**
     * Only when DeviceUtils.isMiui() is true does it read the notch system property through
     * android.os.SystemProperties.get by reflection. The result is true only when the value equals
     * "1", so a missing or different value, or any reflection failure, gives false.
     */
    public static boolean isXiaomiNotch() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 8424, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 8424, new Class[0], Boolean.TYPE)).booleanValue();
        }
        boolean ret = false;
        if (DeviceUtils.isMiui()) {
            try {
                Class<?> SystemPropertiesClass = Class.forName("android.os.SystemProperties");
                ret = "1".equals((String) SystemPropertiesClass.getMethod("get", new Class[]{String.class}).invoke(SystemPropertiesClass, new Object[]{"ro.miui.notch"}));
            } catch (Exception e) {
                ErrorLogger.reportException(e);
            }
        }
        return ret;
    }

    /**
     * Repeats the isXiaomiNotch check, then looks up the platform dimen status_bar_height by name.
     * It returns that dimen's pixel size, or 0 when there is no notch or getIdentifier finds no
     * resource and returns 0.
     */
    public static int getXiaomiStatusBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeRedirect, true, 8425, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeRedirect, true, 8425, new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        int result = 0;
        if (isXiaomiNotch()) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
}
