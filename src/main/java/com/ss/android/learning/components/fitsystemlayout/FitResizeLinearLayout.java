/*
 * A LinearLayout that keeps only the bottom system-window inset and drops the left, top and right
 * ones, so the default fitting pads it at the bottom edge only. The legacy fitSystemWindows path
 * and the newer onApplyWindowInsets path apply the same rule. Each method first offers the call to
 * PatchProxy and runs its own body only when PatchProxy does not take it.
 */
package com.ss.android.learning.components.fitsystemlayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FitResizeLinearLayout extends LinearLayout {

  /**
   * Static hook passed to every PatchProxy check in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public FitResizeLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean fitSystemWindows(Rect rect) {
    // When PatchProxy takes the call, its result is returned and the body below is skipped.
    if (PatchProxy.isSupport(new Object[]{rect}, this, changeQuickRedirect, false, 1020, new Class[]{Rect.class}, Boolean.TYPE)) {
      return ((Boolean)PatchProxy.accessDispatch(new Object[]{rect}, this, changeQuickRedirect, false, 1020, new Class[]{Rect.class}, Boolean.TYPE)).booleanValue();
    }
    // The rect is edited in place before super sees it. For example, (left 0, top 63, right 0,
    // bottom 840) becomes (0, 0, 0, 840).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      rect.left = 0;
      rect.top = 0;
      rect.right = 0;
    }
    return super.fitSystemWindows(rect);
  }

  @Override
  @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
  public final WindowInsets onApplyWindowInsets(WindowInsets paramWindowInsets) {
    if (PatchProxy.isSupport(new Object[]{paramWindowInsets}, this, changeQuickRedirect, false, 1021, new Class[]{WindowInsets.class}, WindowInsets.class)) {
      return (WindowInsets)PatchProxy.accessDispatch(new Object[]{paramWindowInsets}, this, changeQuickRedirect, false, 1021, new Class[]{WindowInsets.class}, WindowInsets.class);
    }
    // From API 20 on, the insets are rebuilt with only the bottom value kept. Below that, the
    // insets are returned as given and super is not called.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH?super.onApplyWindowInsets(paramWindowInsets.replaceSystemWindowInsets(0, 0, 0, paramWindowInsets.getSystemWindowInsetBottom()))
            :paramWindowInsets;
  }
}
