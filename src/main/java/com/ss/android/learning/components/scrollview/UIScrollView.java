/*
 * Wraps NestedScrollView with a scrollEnabled switch and a set of scroll callbacks. While the
 * switch is off, touches are swallowed and both canScroll checks report false, so the view neither
 * drags itself nor offers to scroll to anyone who asks first. Each scroll or overscroll the base
 * class reports is handled by super first and then forwarded to every registered ScrollListener.
 * Listeners last only until the view leaves its window, where the set is emptied, so callers must
 * add them again after a reattach.
 */
package com.ss.android.learning.components.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Set;

/**
 * 可禁用滚动并可监听滚动的自定义ScrollView
 */

public class UIScrollView extends NestedScrollView {

    /**
     * When PatchProxy.isSupport reports a redirect through this slot for a method, that method
     * returns accessDispatch's result and skips its own body; otherwise the body below the guard
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both callbacks run only after the matching super call has finished, in HashSet iteration
     * order, which is unspecified.
     */
    public interface ScrollListener {
        /**
         * 滚动后回调
         * 完整javadoc可查看{@link View#onScrollChanged(int, int, int, int)}
         *
         * @param x    当前横向滚动位置
         * @param y    当前纵向滚动位置
         * @param oldX 之前的横向滚动位置
         * @param oldY 之前的纵向滚动位置
         */
        void onScrollChanged(int x, int y, int oldX, int oldY);

        /**
         * 滑动后回调
         * 完整javadoc可查看{@link View#onOverScrolled(int, int, boolean, boolean)}
         *
         * @param scrollX  新的横向滚动位置
         * @param scrollY  新的纵向滚动位置
         * @param clampedX 横向是否到达边界
         * @param clampedY 纵向是否到达边界
         */
        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    /**
     * Starts true, so the view scrolls normally until setScrollEnabled(false); it is read on every
     * touch and every canScroll query, so a change applies from the next event on.
     */
    private boolean scrollEnabled = true;
    /**
     * A HashSet, so adding the same listener twice registers it once; with no removal method,
     * listeners stay until onDetachedFromWindow clears the set.
     */
    private Set<ScrollListener> scrollListeners = new HashSet<>();

    /**
     * Calls super directly with defStyleAttr 0 instead of going through the three-argument
     * constructor, so no touch listener is installed here; with scrolling off, touches then reach
     * onTouchEvent, which returns false.
     */
    public UIScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public UIScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //滚动被禁用时消费touch事件，不再交给onTouchEvent处理
        setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, 1330, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, 1330, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                }
                // When scrolling is enabled this returns false, so the listener is transparent and
                // NestedScrollView's own touch handling runs unchanged.
                return !scrollEnabled;
            }
        });
    }

    /**
     * 设置view的滚动监听
     *
     * @param listener 监听器
     */
    public void addScrollListener(ScrollListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 1323, new Class[]{ScrollListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 1323, new Class[]{ScrollListener.class}, Void.TYPE);
            return;
        }
        // Callers must pass a non-null listener: the set accepts null, and the next forwarded
        // scroll would then call a method on it.
        scrollListeners.add(listener);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        if (PatchProxy.isSupport(new Object[]{x, y, oldX, oldY}, this, changeQuickRedirect, false, 1324, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{x, y, oldX, oldY}, this, changeQuickRedirect, false, 1324, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE);
            return;
        }
        // super runs first so the base class has updated its own state before listeners see the
        // new position; listeners get the same four values unchanged.
        super.onScrollChanged(x, y, oldX, oldY);
        // Iterates the live set, so a callback must not add listeners, since that would change the
        // set while it is being walked.
        for (ScrollListener listener : scrollListeners) {
            listener.onScrollChanged(x, y, oldX, oldY);
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (PatchProxy.isSupport(new Object[]{scrollX, scrollY, new Byte(clampedX ? (byte) 1 : (byte) 0), new Byte(clampedY ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1325, new Class[]{int.class, int.class, boolean.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollX, scrollY, new Byte(clampedX ? (byte) 1 : (byte) 0), new Byte(clampedY ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1325, new Class[]{int.class, int.class, boolean.class, boolean.class}, Void.TYPE);
            return;
        }
        // clampedX and clampedY are true when the requested scroll hit the content edge on that
        // axis, so a listener can use clampedY to tell that the top or bottom was reached.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        for (ScrollListener listener : scrollListeners) {
            listener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 1326, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 1326, new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        // Short-circuits: when disabled, super.onTouchEvent is never called, so no drag starts
        // from this event, and false tells the dispatcher the event was not handled.
        return scrollEnabled && super.onTouchEvent(ev);
    }

    /**
     * 设置view是否可以滚动
     *
     * @param scrollEnabled true则可以滚动，false则不能滚动
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        // Only stores the flag; nothing is redrawn or reset, so the change shows on the next touch
        // or canScroll query.
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (PatchProxy.isSupport(new Object[]{direction}, this, changeQuickRedirect, false, 1327, new Class[]{int.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{direction}, this, changeQuickRedirect, false, 1327, new Class[]{int.class}, Boolean.TYPE);
        }
        // Reporting false while disabled makes any caller that checks before scrolling treat this
        // view as stuck in both directions; direction follows View's sign convention, negative for
        // up and positive for down.
        return scrollEnabled && super.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (PatchProxy.isSupport(new Object[]{direction}, this, changeQuickRedirect, false, 1328, new Class[]{int.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{direction}, this, changeQuickRedirect, false, 1328, new Class[]{int.class}, Boolean.TYPE);
        }
        // Same gate for the horizontal axis.
        return scrollEnabled && super.canScrollHorizontally(direction);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1329, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1329, new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        // Cleared after super, so listeners receive nothing once the view is detached, and a view
        // that is attached again starts with an empty set.
        scrollListeners.clear();
    }
}
