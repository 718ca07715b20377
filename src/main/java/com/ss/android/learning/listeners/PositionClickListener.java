/*
 * Wraps a fixed list position with a PositionClickCallback so that a shared handler can tell which
 * item's view was clicked.
 */
package com.ss.android.learning.listeners;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PositionClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; onClick calls it without a null check, so it must be non-null.
     */
    final PositionClickCallback callback;

    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // When PatchProxy reports a patch for onClick, the patched code runs instead and the
        // callback is not invoked.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7274, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7274, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Passes the position captured at construction, not one looked up at click time, so a
        // listener must be recreated if its item moves.
        this.callback.onPositionClick(this.position, view);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
