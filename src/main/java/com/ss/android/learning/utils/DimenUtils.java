package com.ss.android.learning.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class DimenUtils {
    public static int dpToPx(Resources resources, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPx(context.getResources(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Pixel size of a square cover image, which spans the screen width.
     */
    public static int getImageSize() {
        return getScreenWidth();
    }
}
