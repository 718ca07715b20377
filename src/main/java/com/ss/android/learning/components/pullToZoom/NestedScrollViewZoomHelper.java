/*
 * Adapts the zoom helper to a NestedScrollView. It keeps a typed reference to the scroll view and
 * lets a pull start only when the view can't scroll further up. Slop setup and interception pass
 * straight to the parent helper.
 */
package com.ss.android.learning.components.pullToZoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NestedScrollViewZoomHelper extends ZoomViewHelper
{
    public static ChangeQuickRedirect changeRedirect;
    protected NestedScrollView scrollView;

    public NestedScrollViewZoomHelper(final Context context, final NestedScrollView scrollView, final View zoomView) {
        super(context, scrollView, zoomView);
        // Kept typed as a NestedScrollView so isAtTop can ask about scrolling; the same object is
        // also the host view of the parent helper.
        this.scrollView = scrollView;
    }

    @Override
    public void initTouchSlop() {
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the local body is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[0], this, NestedScrollViewZoomHelper.changeRedirect, false, 1227, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, NestedScrollViewZoomHelper.changeRedirect, false, 1227, new Class[0], Void.TYPE);
            return;
        }
        super.initTouchSlop();
    }

    @Override
    public boolean isAtTop() {
        if (PatchProxy.isSupport(new Object[0], this, NestedScrollViewZoomHelper.changeRedirect, false, 1228, new Class[0], Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, NestedScrollViewZoomHelper.changeRedirect, false, 1228, new Class[0], Boolean.TYPE);
        }
        // canScrollVertically(-1) is false once the content can't move further up, which means it
        // is scrolled to the top; a vertical scale of 0 also counts as the top.
        return this.scrollView.getScaleY() == 0.0f || !this.scrollView.canScrollVertically(-1);
    }

    @Override
    public boolean interceptTouch(final MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[] { ev }, this, NestedScrollViewZoomHelper.changeRedirect, false, 1229, new Class[] { MotionEvent.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { ev }, this, NestedScrollViewZoomHelper.changeRedirect, false, 1229, new Class[] { MotionEvent.class }, Boolean.TYPE);
        }
        return super.interceptTouch(ev);
    }

    /**
     * PullToZoomScrollView calls this on every scroll change; it does nothing here, so subclasses
     * can override it to react to scrolling.
     */
    public void onScrolled(final View host, final int l, final int t, final int oldl, final int oldt) {
    }
}
