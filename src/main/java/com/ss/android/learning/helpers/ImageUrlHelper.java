/*
 * Builds derived image URLs by appending a suffix to a source URL: either a ~q90_WIDTHxHEIGHT
 * segment followed by a postfix, or a fixed ~noop.image suffix. The three-argument overload
 * supplies the default .image postfix, and the dp overload converts sizes to pixels before calling
 * it. All sized builders therefore end in the four-argument method.
 */
package com.ss.android.learning.helpers;

import android.text.TextUtils;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;

public class ImageUrlHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String buildImageUrl(String source, int width, int height, String extraPostfix) {
        if (PatchProxy.isSupport(new Object[]{source, width, height, extraPostfix}, null, changeQuickRedirect, true, 7343, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source, width, height, extraPostfix}, null, changeQuickRedirect, true, 7343, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, String.class);
        } else {
            // A null or empty source returns null rather than a bare suffix.
            if (TextUtils.isEmpty(source)) return null;
            // Source img/a with 200, 100 and postfix .image yields img/a~q90_200x100.image. The
            // sizes are used exactly as given, with no check for zero or negative values.
            return source + "~q90_" + width + "x" + height + extraPostfix;
        }
    }

    public static String buildImageUrl(String source, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{source, width, height}, null, changeQuickRedirect, true, 7344, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source, width, height}, null, changeQuickRedirect, true, 7344, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class);
        } else {
            return buildImageUrl(source, width, height, ".image");
        }
    }

    public static String buildImageUrlDp(String source, float widthDp, float heightDp) {
        if (PatchProxy.isSupport(new Object[]{source, new Float(widthDp), new Float(heightDp)}, null, changeQuickRedirect, true, 7345, new Class[]{String.class, Float.TYPE, Float.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source, new Float(widthDp), new Float(heightDp)}, null, changeQuickRedirect, true, 7345, new Class[]{String.class, Float.TYPE, Float.TYPE}, String.class);
        } else {
            // Each dp size is converted with UIUtils.dip2Px against the Context returned by
            // LearningApplication.initVersionAndChannel(). The int cast truncates the result, so
            // 40.5 becomes 40.
            return buildImageUrl(source, (int) UIUtils.dip2Px(LearningApplication.initVersionAndChannel(), widthDp), (int) UIUtils.dip2Px(LearningApplication.initVersionAndChannel(), heightDp));
        }
    }
    /**
     * 返回不转换的图片
     */
    public static String buildNoopImageUrl(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, 7346, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect, true, 7346, new Class[]{String.class}, String.class);
        } else {
            // Appends the fixed suffix with no size segment. Unlike buildImageUrl there is no
            // empty check, so the suffix is added to whatever source is passed.
            return source + "~noop.image";
        }
    }
}
