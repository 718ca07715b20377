/*
 * Stand-in for the vendor UI utility under its obfuscated name (com.bytedance.common.utility.l, not
 * served): a(context, dp) converts dp to pixels, as UIUtils.dip2Px.
 */
package com.bytedance.common.utility;

import android.content.Context;

public final class l {
    private l() {
    }

    public static float a(Context context, float dp) {
        return UIUtils.dip2Px(context, dp);
    }
}
