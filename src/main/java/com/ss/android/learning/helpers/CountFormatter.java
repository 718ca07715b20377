/*
 * Turns a count into display text: empty for zero or below, plain digits below ten thousand, and
 * otherwise the count in units of 万 (ten thousand) with two decimals.
 */
package com.ss.android.learning.helpers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CountFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CountFormatter() {
    }
    public static String formatCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 7308, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 7308, new Class[]{Integer.TYPE}, String.class);
        } else if (count <= 0) {
            return "";
        } else {
            // For example 9999 stays "9999" and 25000 becomes "2.50万".
            return count < 10000 ? String.valueOf(count) : String.format("%.2f万", count / 10000.0);
        }
    }
}
