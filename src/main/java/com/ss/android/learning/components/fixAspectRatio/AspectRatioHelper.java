/*
 * Rewrites a measure spec pair so that the side whose layout size is wrap_content or 0 is derived
 * from the other side through an aspect ratio of width divided by height. The caller fills an
 * AspectRatioMeasure.Spec with the incoming specs, calls applyAspectRatio, and then measures with
 * the mutated spec. No state is kept between calls.
 */
package com.ss.android.learning.components.fixAspectRatio;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.AspectRatioMeasure;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AspectRatioHelper {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Padding is removed before applying the ratio and added back afterwards. Example: width size
   * 400, horizontalPadding 20, ratio 2, verticalPadding 10, heightOffset 0 gives (400 - 20) / 2 +
   * 10 = 200. With exactSize false and a parent height spec of AT_MOST 150, resolveSize cuts this
   * to 150, and the result is an EXACTLY spec.
   */
  public static void applyAspectRatio(
          AspectRatioMeasure.Spec spec,
          float aspectRatio,
          ViewGroup.LayoutParams layoutParams,
          int horizontalPadding,
          int verticalPadding,
          int widthOffset,
          int heightOffset,
          boolean exactSize
  ) {
    if (PatchProxy.isSupport(new Object[]{spec, new Float(aspectRatio), layoutParams, new Integer(horizontalPadding), new Integer(verticalPadding), new Integer(widthOffset), new Integer(heightOffset), new Byte(exactSize ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1023, new Class[]{AspectRatioMeasure.Spec.class, Float.TYPE, ViewGroup.LayoutParams.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{spec, new Float(aspectRatio), layoutParams, new Integer(horizontalPadding), new Integer(verticalPadding), new Integer(widthOffset), new Integer(heightOffset), new Byte(exactSize ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1023, new Class[]{AspectRatioMeasure.Spec.class, Float.TYPE, ViewGroup.LayoutParams.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
      return;
    }
    // A ratio of zero or less, or missing layout params, leaves the spec untouched.
    if (aspectRatio<=0 || layoutParams == null) {
      return;
    }
    // Height takes priority: width is derived only when height is fixed and width is auto. When
    // both sides are fixed, nothing changes.
    if (isAutoSize(layoutParams.height)) {
      int target = (int) (((float) (View.MeasureSpec.getSize(spec.width) - horizontalPadding)) / aspectRatio + verticalPadding + heightOffset);
      if (!exactSize) {
        target = View.resolveSize(target, spec.height);
      }
      spec.height = View.MeasureSpec.makeMeasureSpec(target, View.MeasureSpec.EXACTLY);
    } else if (isAutoSize(layoutParams.width)) {
      // Inverse case. Example: height size 300, no padding, ratio 1.5 gives a width of 450.
      int target = (int) (((float) (View.MeasureSpec.getSize(spec.height) - verticalPadding)) * aspectRatio + horizontalPadding + widthOffset);
      if (!exactSize) {
        target = View.resolveSize(target, spec.width);
      }
      spec.width = View.MeasureSpec.makeMeasureSpec(target, View.MeasureSpec.EXACTLY);
    }
  }

  /**
   * Zero counts as auto as well as wrap_content.
   */
  private static boolean isAutoSize(int size) {
    return size == ViewGroup.LayoutParams.WRAP_CONTENT || size == 0;
  }
}
