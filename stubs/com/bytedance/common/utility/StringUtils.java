/*
 * Stand-in for the vendor string utility (com.bytedance.common.utility.StringUtils, not served).
 */
package com.bytedance.common.utility;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean equal(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
