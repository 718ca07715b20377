/*
 * Tracks how far the list has scrolled by summing the dx and dy deltas passed to an
 * OnScrollListener, and returns the totals from getScaleX and getScaleY. The listener is added
 * when the view is attached and removed when it is detached, so scrolling while detached is not
 * counted. Nothing in this class resets the totals.
 */
package com.ss.android.learning.components.simpleSectionList;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollGettableRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Running pixel totals since construction; for example, vertical scrolls of dy 30 and then -10
     * leave scrollY at 20.
     */
    protected int scrollX = 0;
    protected int scrollY = 0;

    public ScrollGettableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollGettableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The field initializer runs right after the super constructor, so the listener already exists
     * when onAttachedToWindow adds it.
     */
    protected OnScrollListener scrollListener = new OnScrollListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.isSupport(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 1333, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 1333, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // dx and dy are deltas, not positions, so the sums match the real offset only if every
            // scroll passes through this callback while attached.
            scrollX += dx;
            scrollY += dy;
        }
    };


    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1331, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1331, new Class[0], Void.TYPE);
            return;
        }
        super.onAttachedToWindow();
        // Paired with the removal on detach, so one detach and attach cycle leaves exactly one
        // registration of this listener.
        addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1332, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1332, new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        removeOnScrollListener(scrollListener);
    }

    /**
     * 将scaleX改作x方向滚动的距离
     *
     * @return 返回x方向滚动距离
     */
    @Override
    public float getScaleX() {
        // Returns the pixel total as a float, so after the scrolls in the example above getScaleY
        // gives 20.0.
        return scrollX;
    }

    /**
     * 将scaleY改作y方向滚动的距离
     *
     * @return 返回y方向滚动距离
     */
    @Override
    public float getScaleY() {
        return scrollY;
    }
}
