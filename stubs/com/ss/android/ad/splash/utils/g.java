// Stand-in for the splash-ad SDK's string check (com.ss.android.ad.splash.utils.g).
package com.ss.android.ad.splash.utils;

import android.text.TextUtils;

public class g {
    /** True for a null or empty string. */
    public static boolean a(String s) {
        return TextUtils.isEmpty(s);
    }
}
