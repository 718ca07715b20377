/*
 * A scroll view that, on each scroll change, finds the descendant tagged "sticky" that has most
 * recently passed the top edge, and tells the listener when that view changes. It walks the whole
 * view tree on every scroll. Each header's top is measured in content coordinates and compared
 * with the scroll offset. Only changes are reported: the first header reaching the top, a switch
 * between two, or none left.
 */
package com.ss.android.learning.components.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持吸顶标题的滚动视图：tag 为 "sticky" 的子孙视图滚到顶部时通知监听器
 */
public class StickyScrollView extends UIScrollView {
    public static final String STICKY_TAG = "sticky";

    /**
     * onStick: a header reached the top; onStickSwitch: the next header took its place; onUnstick:
     * the header went back below the top.
     */
    public interface StickyListener {
        void onStick(View view);

        void onStickSwitch(View showView, View hideView);

        void onUnstick(View view);
    }

    private StickyListener stickyListener;
    private View stuckView;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStickyListener(StickyListener listener) {
        this.stickyListener = listener;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        updateStuckView(y);
    }

    private void updateStuckView(int scrollY) {
        View current = null;
        for (View header : findStickyViews(this, new ArrayList<View>())) {
            // Among the headers whose top is at or above the scroll offset, this picks the lowest
            // one. For example, with headers at 0 and 500 and a scrollY of 600, the header at 500
            // is chosen.
            if (topInScrollContent(header) <= scrollY && (current == null || topInScrollContent(header) > topInScrollContent(current))) {
                current = header;
            }
        }
        // Nothing is reported while the same header stays chosen, so the listener hears each
        // change once.
        if (current == stuckView) {
            return;
        }
        // stuckView is updated even without a listener, so a listener set later hears only changes
        // from then on.
        View old = stuckView;
        stuckView = current;
        if (stickyListener == null) {
            return;
        }
        if (old == null) {
            stickyListener.onStick(current);
        } else if (current == null) {
            stickyListener.onUnstick(old);
        } else {
            stickyListener.onStickSwitch(current, old);
        }
    }

    private int topInScrollContent(View view) {
        int top = 0;
        // The view's top is the sum of each ancestor's top below this view; getTop ignores
        // scrolling, so the sum is the position in the content.
        for (View v = view; v != null && v != this; v = (View) v.getParent()) {
            top += v.getTop();
            if (!(v.getParent() instanceof View)) {
                break;
            }
        }
        return top;
    }

    private static List<View> findStickyViews(ViewGroup group, List<View> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // equals means only the String tag "sticky" matches. The search still goes into a
            // matching group, so nested headers are found too.
            if (STICKY_TAG.equals(child.getTag())) {
                out.add(child);
            }
            if (child instanceof ViewGroup) {
                findStickyViews((ViewGroup) child, out);
            }
        }
        return out;
    }
}
