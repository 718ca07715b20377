/*
 * Classifies a color as dark from a weighted brightness of its red, green and blue channels; alpha
 * plays no part.
 */
package com.ss.android.learning.utils;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorUtils {

    public static ChangeQuickRedirect patchRedirect;

    public static boolean isDarkColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, null, patchRedirect, true, 8407, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(color)}, null, patchRedirect, true, 8407, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Channels scaled by 1/256 and weighted 299, 587 and 114 per thousand; white gives about
        // 0.996 (light), pure green about 0.585 (dark, under 0.65).
        float brightness = (Color.red(color) / 256.0F * 299.0F + Color.green(color) / 256.0F * 587.0F + Color.blue(color) / 256.0F * 114.0F) / 1000.0F;
        return brightness < 0.65F;
    }
}
