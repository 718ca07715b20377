/*
 * Wraps a fixed list position with a PositionLongClickCallback so that one handler can serve every
 * item and still know which one was long-pressed.
 */
package com.ss.android.learning.listeners;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PositionLongClickListener implements View.OnLongClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final reference used without a null check in onLongClick, so it must be supplied non-null.
     */
    final PositionLongClickCallback callback;

    final int position;

    public PositionLongClickListener(PositionLongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7275, new Class[]{View.class}, Boolean.TYPE)) {
            // A patched version, when present, decides the return value and the callback is
            // skipped.
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7275, new Class[]{View.class}, Boolean.TYPE)).booleanValue();
        }
        // The callback's result is returned to Android: true marks the long click as consumed,
        // false lets the view continue its normal handling.
        return this.callback.onPositionLongClick(this.position, view);
    }

    public interface PositionLongClickCallback {
        boolean onPositionLongClick(int position, View view);
    }
}
