/*
 * Stand-in for the vendor ROM utility (com.ss.android.common.util.RomUtils, not served): tells MIUI and
 * EMUI builds apart by their system properties.
 */
package com.ss.android.common.util;

import android.os.Build;

import java.lang.reflect.Method;

public final class RomUtils {
    private RomUtils() {
    }

    private static String prop(String name) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isMiui() {
        String name = prop("ro.miui.ui.version.name");
        return name != null && !name.isEmpty();
    }

    /**
     * The EMUI version ("EmotionUI_x.y") when there is one, else Build.DISPLAY.
     */
    public static String getRomVersion() {
        String emui = prop("ro.build.version.emui");
        return emui != null && !emui.isEmpty() ? emui : Build.DISPLAY;
    }

    public static boolean isEmui(String romVersion) {
        return romVersion != null && romVersion.toLowerCase().contains("emotionui");
    }
}
