/*
 * A ViewPager that remembers the last intercept-block request from a child. For events with two or
 * more pointers, it lifts that block for the dispatch of that event only, then puts it back.
 */
package com.ss.android.learning.containers.gallery.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MultiTouchViewPager extends ViewPager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Mirrors the last value passed to requestDisallowInterceptTouchEvent, whether a child or this
     * class sent it.
     */
    private boolean disallowIntercept = false;
    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (PatchProxy.isSupport(new Object[]{new Byte(disallowIntercept ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3558, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(disallowIntercept ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3558, new Class[]{boolean.class}, void.class);
            return;
        }
        // The flag is stored before forwarding, so dispatchTouchEvent can tell whether a block is
        // in force.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, patchRedirect, false, 3559, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, patchRedirect, false, 3559, new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        // Multi-touch gestures temporarily lift a child's intercept block so the pager sees them too.
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            // Example: a child has set the block and a two-finger move arrives. The block is
            // cleared, so the pager's own interception sees this event. Then it is set back to
            // true, and later single-finger events still go to the child.
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            // Single-pointer events, or events with no block set, take the normal path.
            return super.dispatchTouchEvent(ev);
        }
    }
}
