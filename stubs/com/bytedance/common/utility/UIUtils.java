/*
 * Stand-in for the vendor UI utility (com.bytedance.common.utility.UIUtils, not served): dp to pixels
 * from the display metrics, status bar height from the framework's status_bar_height dimension.
 */
package com.bytedance.common.utility;

import android.content.Context;
import android.util.TypedValue;

public class UIUtils {
    public static float dip2Px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
