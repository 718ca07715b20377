/*
 * A RelativeLayout whose measured size keeps an aspect ratio. The constructor reads the ratio,
 * extra space, insets, offsets and the exactSize flag from XML. onMeasure folds padding, extra
 * space and insets into the padding arguments of AspectRatioHelper.applyAspectRatio, then measures
 * with the rewritten specs. The setters change the ratio or switch the behaviour off, and each
 * requests a new layout.
 */
package com.ss.android.learning.components.fixAspectRatio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.AspectRatioMeasure;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

/**
 * 寬高比模型
 */
public class FixAspectRatioLayout extends RelativeLayout {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * When true, onMeasure passes the parent's specs through unchanged.
   */
  protected boolean disableAspectRatio;
  /**
   * Width divided by height. The default of 1 gives a square.
   */
  protected float aspectRatio = 1.f;
  /**
   * Added to the padding sum, so these enlarge the part excluded from the ratio.
   */
  protected int extraLeft = 0;
  protected int extraTop = 0;
  protected int extraRight = 0;
  protected int extraBottom = 0;
  /**
   * Subtracted from the same padding sum, shrinking the excluded part.
   */
  protected int insetLeft = 0;
  protected int insetTop = 0;
  protected int insetRight = 0;
  protected int insetBottom = 0;
  /**
   * Added to the derived side only after the ratio is applied, and only to that side.
   */
  protected int widthOffset = 0;
  protected int heightOffset = 0;
  /**
   * When true, the derived size is used even if the parent's spec would limit it.
   */
  protected boolean exactSize = false;
  /**
   * A single instance reused on every measure pass and overwritten at its start. It carries the
   * specs from the helper to super.onMeasure.
   */
  protected final AspectRatioMeasure.Spec measureSpec = new AspectRatioMeasure.Spec();

  public FixAspectRatioLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FixAspectRatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Each attribute is read by styleable index and falls back to the field's initial value when
    // absent. The array is recycled once all the values are read.
    TypedArray typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FixAspectRatioLayout,
            defStyleAttr,
            0
    );
    this.aspectRatio = typedArray.getFloat(
            0,
            aspectRatio
    );
    this.extraLeft = typedArray.getDimensionPixelSize(
            4,
            extraLeft
    );
    this.extraTop = typedArray.getDimensionPixelSize(
            8,
            extraTop
    );
    this.extraRight = typedArray.getDimensionPixelSize(
            6,
            extraRight
    );
    this.extraBottom = typedArray.getDimensionPixelSize(
            2,
            extraBottom
    );
    this.insetLeft = typedArray.getDimensionPixelSize(
            5,
            insetLeft
    );
    this.insetTop = typedArray.getDimensionPixelSize(
            9,
            insetTop
    );
    this.insetRight = typedArray.getDimensionPixelSize(
            7,
            insetRight
    );
    this.insetBottom = typedArray.getDimensionPixelSize(
            3,
            insetBottom
    );
    this.heightOffset = typedArray.getDimensionPixelSize(
            1,
            heightOffset
    );
    this.widthOffset = typedArray.getDimensionPixelSize(
            10,
            widthOffset
    );
    this.exactSize = typedArray.getBoolean(
            11,
            exactSize
    );
    typedArray.recycle();
  }

  @Override
  public void onMeasure(int originWidthSpec, int originHeightSpec) {
    if (PatchProxy.isSupport(new Object[]{originWidthSpec, originHeightSpec}, this, changeQuickRedirect, false, 1024, new Class[]{int.class, int.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{originWidthSpec, originHeightSpec}, this, changeQuickRedirect, false, 1024, new Class[]{int.class, int.class}, Void.TYPE);
      return;
    }
    // Example horizontal padding sum: paddingLeft 8 + paddingRight 8 + extraLeft 4 + extraRight 0
    // - insetLeft 2 - insetRight 2 = 16.
    if (!disableAspectRatio) {
      final AspectRatioMeasure.Spec measureSpec = this.measureSpec;
      measureSpec.width = originWidthSpec;
      measureSpec.height = originHeightSpec;
      final ViewGroup.LayoutParams params = getLayoutParams();
      AspectRatioHelper.applyAspectRatio(
              measureSpec,
              aspectRatio,
              params,
              getPaddingLeft() + getPaddingRight() + extraLeft + extraRight - insetLeft - insetRight,
              getPaddingTop() + getPaddingBottom() + extraTop + extraBottom - insetTop - insetBottom,
              widthOffset,
              heightOffset,
              exactSize
      );
      // The helper may have replaced one spec with an EXACTLY spec, and the children are measured
      // against that.
      super.onMeasure(measureSpec.width, measureSpec.height);
    } else {
      super.onMeasure(originWidthSpec, originHeightSpec);
    }
  }

  /**
   * Passing zero or less makes the helper skip its change, so measuring then follows the parent's
   * specs.
   */
  public void setAspectRatio(float aspectRatio) {
    if (PatchProxy.isSupport(new Object[]{aspectRatio}, this, changeQuickRedirect, false, 1025, new Class[]{float.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{aspectRatio}, this, changeQuickRedirect, false, 1025, new Class[]{float.class}, Void.TYPE);
      return;
    }
    this.aspectRatio = aspectRatio;
    requestLayout();
  }

  /**
   * Toggling the flag takes effect on the next layout, which requestLayout schedules.
   */
  public void setDisableAspectRatio(boolean disableAspectRatio) {
    if (PatchProxy.isSupport(new Object[]{new Byte(disableAspectRatio ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1026, new Class[]{boolean.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(disableAspectRatio ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1026, new Class[]{boolean.class}, Void.TYPE);
      return;
    }
    this.disableAspectRatio = disableAspectRatio;
    requestLayout();
  }
}
