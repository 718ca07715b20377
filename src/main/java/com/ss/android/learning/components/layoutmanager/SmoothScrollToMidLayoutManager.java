/*
 * Scrolls a vertical list so that the chosen item ends up centred in the RecyclerView rather than
 * at one of its edges. smoothScrollToPosition gives the target to a private LinearSmoothScroller
 * subclass. That subclass takes its scroll direction from the outer manager, measures the distance
 * from the item's centre to the list's centre, and scrolls five times slower per pixel than the
 * default. In each method guarded by PatchProxy, a true result from PatchProxy.isSupport makes the
 * call go to the dispatched replacement, and the method's own body is skipped.
 */
package com.ss.android.learning.components.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SmoothScrollToMidLayoutManager extends LinearLayoutManager {
    static public ChangeQuickRedirect changeQuickRedirect;

    public SmoothScrollToMidLayoutManager(Context context) {
        // Lays items out vertically and does not reverse their order.
        super(context, VERTICAL, false);
    }

    public SmoothScrollToMidLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (PatchProxy.isSupport(new Object[]{recyclerView,state,new Integer(position)}, this, changeQuickRedirect, false, 1068, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView,state,new Integer(position)}, this, changeQuickRedirect, false, 1068, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        super.smoothScrollToPosition(recyclerView, state, position);
        // startSmoothScroll stops a running scroller that is a different instance, so this
        // centre-snapping scroller replaces the one the super call started and is the one that
        // brings the target into place.
        RecyclerView.SmoothScroller minuteSmoothScroller = new MidSnappedSmoothScroller(recyclerView.getContext());
        minuteSmoothScroller.setTargetPosition(position);
        startSmoothScroll(minuteSmoothScroller);
    }

    private class MidSnappedSmoothScroller extends LinearSmoothScroller {
        static public ChangeQuickRedirect changeQuickRedirect;

        public MidSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            if (PatchProxy.isSupport(new Object[]{targetPosition}, this, changeQuickRedirect, false, 1069, new Class[]{Integer.TYPE}, PointF.class)) {
                return (PointF) PatchProxy.accessDispatch(new Object[]{targetPosition}, this, changeQuickRedirect, false, 1069, new Class[]{Integer.TYPE}, PointF.class);
            }

            // Supplies the direction toward a target that has not been laid out yet, so the
            // scroller knows which way to move before it can measure the item.
            return SmoothScrollToMidLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        // Moves the target view so that its center lines up with the center of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: a box of 0..1000 and a view of 100..300 give 500 - 200 = 300, so the view
            // moves 300 toward higher coordinates. The result is the same whatever snapPreference
            // is passed.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            if (PatchProxy.isSupport(new Object[]{displayMetrics}, this, changeQuickRedirect, false, 1070, new Class[]{DisplayMetrics.class}, Float.TYPE)) {
                return (float) PatchProxy.accessDispatch(new Object[]{displayMetrics}, this, changeQuickRedirect, false, 1070, new Class[]{DisplayMetrics.class}, Float.TYPE);
            }

            // calculateSpeedPerPixel returns milliseconds per pixel, so multiplying by 5 makes
            // each pixel take five times as long and the whole scroll five times slower.
            return 5.0F * super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}
