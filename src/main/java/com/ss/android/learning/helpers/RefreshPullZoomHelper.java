/*
 * Makes a header view above a RecyclerView stretch while a SmartRefreshLayout is pulled down, and
 * makes it scroll away with the list. attachPullZoom registers one RefreshPullZoomController with
 * both sources of movement. As the list's scroll listener, the controller shifts the view up by
 * the list's scroll offset and hides it once it is scrolled past. As the refresh layout's
 * multi-purpose listener, it resizes the view to its original height plus the pull distance on
 * header pull and release. The controller reads the view's layout params and declared height once,
 * when it is built. A refresh is finished at once, so the pull acts only as a zoom gesture.
 */
package com.ss.android.learning.helpers;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshPullZoomHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void attachPullZoom(com.scwang.smartrefresh.layout.api.RefreshLayout smartRefreshLayout, RecyclerView recyclerView, boolean usePadding, RefreshPullZoomController pullZoom) {
        if (PatchProxy.isSupport(new Object[]{smartRefreshLayout, recyclerView, new Byte(usePadding ? (byte) 1 : 0), pullZoom}, null, changeQuickRedirect, true, 7369, new Class[]{com.scwang.smartrefresh.layout.api.RefreshLayout.class, RecyclerView.class, Boolean.TYPE, RefreshPullZoomController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smartRefreshLayout, recyclerView, new Byte(usePadding ? (byte) 1 : 0), pullZoom}, null, changeQuickRedirect, true, 7369, new Class[]{com.scwang.smartrefresh.layout.api.RefreshLayout.class, RecyclerView.class, Boolean.TYPE, RefreshPullZoomController.class}, Void.TYPE);
            return;
        }
        if (usePadding) {
            // The zoom view's original height becomes the list's top padding, so the first row
            // starts below the header. Turning off padding and child clipping lets rows draw into
            // that area as they scroll up.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), pullZoom.getOriginalHeight(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            recyclerView.setClipToPadding(false);
            recyclerView.setClipChildren(false);
        }
        recyclerView.addOnScrollListener(pullZoom);
        // This is a setter, so the controller becomes the refresh layout's only multi-purpose
        // listener.
        smartRefreshLayout.setOnMultiPurposeListener(pullZoom);
    }

    public static class RefreshPullZoomController extends RecyclerView.OnScrollListener implements com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final View zoomView;
        final ViewGroup.LayoutParams layoutParams;
        /**
         * Read from the layout params rather than measured, so it is the declared height; every
         * resize adds the pull offset to this fixed base.
         */
        final int originalHeight;

        public RefreshPullZoomController(View zoomView) {
            this.zoomView = zoomView;
            // The zoom view must already carry layout params when the controller is built, because
            // their height is read here.
            this.layoutParams = zoomView.getLayoutParams();
            this.originalHeight = this.layoutParams.height;
        }

        public int getOriginalHeight() {
            return this.originalHeight;
        }

        /**
         * Example: with originalHeight 300, a pull offset of 80 makes the view 380 tall, and an
         * offset of 0 restores 300.
         */
        public void applyHeightOffset(int yoffset, float percent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(yoffset), new Float(percent)}, this, changeQuickRedirect, false, 7370, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(yoffset), new Float(percent)}, this, changeQuickRedirect, false, 7370, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE);
                return;
            }
            this.layoutParams.height = this.originalHeight + yoffset;
            // The same LayoutParams object is changed and set again; setLayoutParams is what
            // requests a new layout, so changing the field alone would not resize the view.
            this.zoomView.setLayoutParams(this.layoutParams);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 7371, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 7371, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Uses the list's absolute offset, not a running sum of dy, so the position cannot
            // drift. Example: with a zoom height of 300, scrollY 120 shifts the view up by 120 and
            // keeps it visible. scrollY 301 sets it to GONE.
            int scrollY = recyclerView.computeVerticalScrollOffset();
            // Follow the list while the zoom view is still partly on screen, hide it once scrolled past
            if (this.zoomView.getHeight() - scrollY >= 0) {
                this.zoomView.setVisibility(View.VISIBLE);
                this.zoomView.setTranslationY((float) (-scrollY));
            } else {
                this.zoomView.setVisibility(View.GONE);
            }
            // Subclasses receive the same absolute offset after visibility and translation are
            // updated.
            onScrollOffset(scrollY);
        }

        /**
         * Does nothing by default; a subclass can override it to react to the list's scroll
         * position.
         */
        public void onScrollOffset(int totalScrollY) {
        }

        /**
         * This and onHeaderReleasing both resize by heightOfPuLL, so the zoom view tracks the pull
         * whichever one is called.
         */
        @Override
        public void onHeaderPulling(com.scwang.smartrefresh.layout.api.RefreshHeader layout, float percentOfMax, int heightOfPuLL, int maxH, int extendH) {
            if (PatchProxy.isSupport(new Object[]{layout, new Float(percentOfMax), new Integer(heightOfPuLL), new Integer(maxH), new Integer(extendH)}, this, changeQuickRedirect, false, 7372, new Class[]{com.scwang.smartrefresh.layout.api.RefreshHeader.class, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{layout, new Float(percentOfMax), new Integer(heightOfPuLL), new Integer(maxH), new Integer(extendH)}, this, changeQuickRedirect, false, 7372, new Class[]{com.scwang.smartrefresh.layout.api.RefreshHeader.class, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            applyHeightOffset(heightOfPuLL, percentOfMax);
        }

        @Override
        public void onStateChanged(com.scwang.smartrefresh.layout.api.RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        }

        @Override
        public void onHeaderReleasing(com.scwang.smartrefresh.layout.api.RefreshHeader layout, float percentOfMax, int heightOfPuLL, int maxH, int extendH) {
            if (PatchProxy.isSupport(new Object[]{layout, new Float(percentOfMax), new Integer(heightOfPuLL), new Integer(maxH), new Integer(extendH)}, this, changeQuickRedirect, false, 7373, new Class[]{com.scwang.smartrefresh.layout.api.RefreshHeader.class, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{layout, new Float(percentOfMax), new Integer(heightOfPuLL), new Integer(maxH), new Integer(extendH)}, this, changeQuickRedirect, false, 7373, new Class[]{com.scwang.smartrefresh.layout.api.RefreshHeader.class, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // As the reported pull offset shrinks during release, the height shrinks back toward
            // originalHeight.
            applyHeightOffset(heightOfPuLL, percentOfMax);
        }

        /**
         * Footer, state and animator callbacks are required by the listener interface but have no
         * effect; only header pull, header release and refresh change anything.
         */
        @Override
        public void onFooterPulling(com.scwang.smartrefresh.layout.api.RefreshFooter layout, float percentOfMax, int heightOfPuLL, int maxH, int extendH) {
        }

        @Override
        public void onFooterReleasing(com.scwang.smartrefresh.layout.api.RefreshFooter layout, float percentOfMax, int heightOfPuLL, int maxH, int extendH) {
        }

        @Override
        public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader layout, boolean success) {
        }

        @Override
        public void onFooterFinish(com.scwang.smartrefresh.layout.api.RefreshFooter layout, boolean success) {
        }

        @Override
        public void onHeaderStartAnimator(com.scwang.smartrefresh.layout.api.RefreshHeader layout, int headerHeight, int extendHeight) {
        }

        @Override
        public void onFooterStartAnimator(com.scwang.smartrefresh.layout.api.RefreshFooter layout, int footerHeight, int extendHeight) {
        }

        @Override
        public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
            if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 7374, new Class[]{com.scwang.smartrefresh.layout.api.RefreshLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 7374, new Class[]{com.scwang.smartrefresh.layout.api.RefreshLayout.class}, Void.TYPE);
                return;
            }
            // Finishes the refresh with zero delay, so no loading state stays visible after a
            // pull.
            refreshLayout.finishRefresh(0);
        }

        @Override
        public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        }
    }
}
