/*
 * Applies the same left, top and right zeroing as FitResizeLinearLayout, but only through the
 * legacy fitSystemWindows path. There is no onApplyWindowInsets override, so on newer APIs the
 * default inset handling is left unchanged.
 */
package com.ss.android.learning.components.fitsystemlayout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FitResizeLinearLayoutV19 extends LinearLayout {

  public static ChangeQuickRedirect changeQuickRedirect;

  public FitResizeLinearLayoutV19(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean fitSystemWindows(Rect rect) {
    if (PatchProxy.isSupport(new Object[]{rect}, this, changeQuickRedirect, false, 1022, new Class[]{Rect.class}, Boolean.TYPE)) {
      return ((Boolean)PatchProxy.accessDispatch(new Object[]{rect}, this, changeQuickRedirect, false, 1022, new Class[]{Rect.class}, Boolean.TYPE)).booleanValue();
    }
    // On KitKat and later, only the bottom inset survives into the default fitting; older versions
    // pass the rect through unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      rect.left = 0;
      rect.top = 0;
      rect.right = 0;
    }
    return super.fitSystemWindows(rect);
  }
}
