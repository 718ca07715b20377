/*
 * Turns integers into display strings: cent amounts become ¥ prices with up to two or one decimals
 * and no trailing zeros, and counts get thousands grouping or a ten-thousand unit suffix.
 */
package com.ss.android.learning.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 价格格式化工具类
 */
public class PriceFormatter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 格式化价格（以分为单位），保留2位小数，末尾0自动去除
     * @param priceInCents 价格（以分为单位）
     * @return 格式化后的价格字符串，如 ¥99.9
     */
    public static String formatPrice(int priceInCents) {
        if (PatchProxy.isSupport(new Object[]{priceInCents}, null, changeQuickRedirect, true, 8635, new Class[]{Integer.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{priceInCents}, null, changeQuickRedirect, true, 8635, new Class[]{Integer.TYPE}, String.class);
        }
        // 保留2位小数，末尾0会被自动去除
        DecimalFormat df = new DecimalFormat("######0.##");
        // Example: 9990 cents gives 99.9 and ¥99.9, 10000 gives ¥100, and 5 gives ¥0.05.
        // DecimalFormat rounds half-even and uses the default locale's separators.
        double mp = priceInCents / 100.0;
        return "\u00a5" + df.format(mp);
    }

    /**
     * 格式化价格（以分为单位），保留1位小数，末尾0自动去除
     * @param priceInCents 价格（以分为单位）
     * @return 格式化后的价格字符串，如 ¥99.9
     */
    public static String formatPriceOneDecimal(int priceInCents) {
        if (PatchProxy.isSupport(new Object[]{priceInCents}, null, changeQuickRedirect, true, 8636, new Class[]{Integer.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{priceInCents}, null, changeQuickRedirect, true, 8636, new Class[]{Integer.TYPE}, String.class);
        }
        // 保留1位小数，末尾0会被自动去除
        DecimalFormat df = new DecimalFormat("######0.#");
        // Same as formatPrice but with one optional decimal: 1234 cents gives 12.34, shown as
        // ¥12.3.
        double mp = priceInCents / 100.0;
        return "\u00a5" + df.format(mp);
    }

    /**
     * 格式化数字，自动添加千分位或转换为万为单位
     * @param count 数字
     * @return 格式化后的字符串，如 1,200、1.2万
     */
    public static String formatCount(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, null, changeQuickRedirect, true, 8637, new Class[]{Integer.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{count}, null, changeQuickRedirect, true, 8637, new Class[]{Integer.TYPE}, String.class);
        }
        // Counts below 1000, negatives included, are returned unformatted. Counts from 1000 to
        // 9999 get grouping, so 1200 becomes 1,200.
        if (count < 1000) {
            return String.valueOf(count);
        } else if (count >= 1000 && count < 10000) {
            return new DecimalFormat(",###").format(count);
        }

        DecimalFormat df = new DecimalFormat("######0.#");
        // DOWN truncates instead of rounding, so 12999 gives 1.2999 and shows 1.2万, not 1.3万, and
        // 10000 shows 1万.
        df.setRoundingMode(RoundingMode.DOWN);

        double mp = count / 10000.0;
        return df.format(mp) + "\u4e07";
    }
}
