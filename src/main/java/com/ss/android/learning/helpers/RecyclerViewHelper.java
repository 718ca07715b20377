/*
 * Attaches scroll-driven behaviour to a RecyclerView: it turns off item animations, shows a button
 * or a title bar border once the list is scrolled, moves a view along with the scroll, and drives
 * a frame tracer from scroll state. Each bind method adds a new OnScrollListener and never removes
 * it, so calling one twice on the same list stacks two listeners acting on the same target. The
 * onScrolled listeners read computeVerticalScrollOffset on each callback rather than summing dy,
 * so each decision depends only on the current position.
 */
package com.ss.android.learning.helpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bytedance.apm.trace.fps.c;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.titlebar.TitleBar;

public class RecyclerViewHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void disableItemAnimations(RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{recyclerView}, null, changeQuickRedirect, true, 7360, new Class[]{RecyclerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView}, null, changeQuickRedirect, true, 7360, new Class[]{RecyclerView.class}, Void.TYPE);
        } else {
            // getItemAnimator() returns whichever animator is currently set; this code expects one
            // to be present and dereferences it directly.
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            // Zero durations make add, change, move and remove updates apply instantly.
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);

            // Turning off change animations on a SimpleItemAnimator also stops the cross-fade
            // between old and new view holders when an item changes.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
            }
        }
    }

    /**
     * 滚动到一定时，让button显示出来
     */
    public static void bindBackToTopButton(RecyclerView recyclerView, View button) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, button}, null, changeQuickRedirect, true, 7361, new Class[]{RecyclerView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, button}, null, changeQuickRedirect, true, 7361, new Class[]{RecyclerView.class, View.class}, Void.TYPE);
        } else {

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Each anonymous listener has its own static redirect holder for the PatchProxy
                // check on its callback.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 7365, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 7365, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {

                        super.onScrolled(recyclerView, dx, dy);
                        // At an offset of 10 or more the button is shown; below that it is made
                        // INVISIBLE, which unlike GONE keeps its layout space. Offset 9 hides it
                        // and offset 10 shows it, and Math.abs lets a negative offset be judged
                        // the same way.
                        int offset = recyclerView.computeVerticalScrollOffset();
                        if (Math.abs(offset) >= 10) {
                            button.setVisibility(View.VISIBLE);
                        } else {
                            button.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * title bar 下分割线
     */
    public static void bindTitleBarBorder(RecyclerView recyclerView, TitleBar titleBar) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, titleBar}, null, changeQuickRedirect, true, 7362, new Class[]{RecyclerView.class, TitleBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, titleBar}, null, changeQuickRedirect, true, 7362, new Class[]{RecyclerView.class, TitleBar.class}, Void.TYPE);
        } else {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 7366, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 7366, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {
                        super.onScrolled(recyclerView, dx, dy);
                        // Uses the same threshold as the back-to-top button: at an offset of 10 or
                        // more the title bar gets its bottom border, and below 10 the border is
                        // removed. The setter runs on every scroll event, not only when the offset
                        // crosses 10.
                        int offset = recyclerView.computeVerticalScrollOffset();
                        if (Math.abs(offset) >= 10) {
                            titleBar.setHasBottomBorder(true);
                        } else {
                            titleBar.setHasBottomBorder(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * 滚动时上下滚动view
     */
    public static void bindViewTranslation(RecyclerView recyclerView, View view) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, view}, null, changeQuickRedirect, true, 7363, new Class[]{RecyclerView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, view}, null, changeQuickRedirect, true, 7363, new Class[]{RecyclerView.class, View.class}, Void.TYPE);
        } else {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 7367, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 7367, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {
                        super.onScrolled(recyclerView, dx, dy);

                        int offset = recyclerView.computeVerticalScrollOffset();
                        // setY places the view at minus the offset within its parent, whatever its
                        // laid-out top is, so it moves up by exactly the scrolled distance. Offset
                        // 120 puts it at y = -120, and scrolling back to 0 returns it to the top.
                        view.setY(0 - offset);
                    }
                }
            });
        }
    }

    public static void bindFpsTrace(RecyclerView recyclerView, String trackName) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, trackName}, null, changeQuickRedirect, true, 7364, new Class[]{RecyclerView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, trackName}, null, changeQuickRedirect, true, 7364, new Class[]{RecyclerView.class, String.class}, Void.TYPE);
        } else {
            // One tracer is created per binding and captured by the listener, so every state
            // change on this list goes to the same instance.
            final c fpsTracer = new c(trackName);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 7368, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 7368, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        super.onScrollStateChanged(recyclerView, newState);
                        // 滚动中开始采集帧率，停止后结束
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            // Both DRAGGING and SETTLING take this branch, so a() can run more
                            // than once before the list returns to IDLE and b() runs.
                            fpsTracer.a();
                        } else {
                            fpsTracer.b();
                        }
                    }
                }
            });

        }
    }
}
