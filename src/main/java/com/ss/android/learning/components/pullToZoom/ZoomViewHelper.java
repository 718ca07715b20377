/*
 * Grows a view's layout height with the pull distance and shrinks it back afterwards. zoom sets
 * the height to the original height plus the absolute offset and skips any offset that would pass
 * maxHeight. release starts ZoomAnimator, a Runnable reposted to the host view each step, which
 * eases the height back toward the original over duration milliseconds. The owner sets
 * originalHeight and maxHeight through setOriginalHeight and then setZoomRatio, and a new zoom
 * stops a running animator.
 */
package com.ss.android.learning.components.pullToZoom;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ZoomViewHelper extends PullToZoomTouchHelper {
    public static ChangeQuickRedirect changeRedirect;

    protected View host;
    protected View zoomView;
    protected int originalHeight;
    /**
     * 0 means no limit, because zoom checks the cap only when this is non-zero.
     */
    protected int maxHeight;
    protected long duration;
    protected Interpolator interpolator;
    protected ZoomAnimator animator;

    public ZoomViewHelper(final Context context, final View host, final View zoomView) {
        super(context);
        this.maxHeight = 0;
        // Length of the shrink-back animation, in milliseconds.
        this.duration = 100L;
        // Quintic ease-out, (t − 1)^5 + 1: it gives 0 at t = 0, about 0.97 at t = 0.5 and 1 at t =
        // 1, so most of the shrink happens early.
        this.interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                return (t -= 1.0f) * t * t * t * t + 1.0f;
            }
        };
        this.host = host;
        this.zoomView = zoomView;
    }

    @Override
    public void initTouchSlop() {
        if (PatchProxy.isSupport(new Object[0], this, ZoomViewHelper.changeRedirect, false, 1230, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ZoomViewHelper.changeRedirect, false, 1230, new Class[0], Void.TYPE);
            return;
        }
        super.initTouchSlop();
        // The animator is created here because the base constructor calls initTouchSlop. The
        // animator field has no initializer, so the value set during the super call is kept.
        this.animator = new ZoomAnimator();
    }

    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, ZoomViewHelper.changeRedirect, false, 1231, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ZoomViewHelper.changeRedirect, false, 1231, new Class[0], Void.TYPE);
            return;
        }
        this.animator.start(this.duration);
    }

    public void setOriginalHeight(final int originalHeight) {
        this.originalHeight = originalHeight;
    }

    public void setZoomRatio(final float ratio) {
        // A ratio of 0 counts as 1. With originalHeight 300 and ratio 1.5, maxHeight is 450; with
        // originalHeight 0 it is always 0.
        final float offset = (ratio == 0.0f) ? 1.0f : ratio;
        this.maxHeight = (int)(this.originalHeight * offset);
    }

    @Override
    public void zoom(final int distance) {
        if (PatchProxy.isSupport(new Object[] { new Integer(distance) }, this, ZoomViewHelper.changeRedirect, false, 1232, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(distance) }, this, ZoomViewHelper.changeRedirect, false, 1232, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        // A pull during the shrink-back stops it, so the two don't both set the height.
        if (this.animator != null && !this.animator.isFinished()) {
            this.animator.stop();
        }
        // updateZoom passes zero or a negative value. −100 with originalHeight 300 gives 400, and
        // if maxHeight is 350 the call returns, leaving the previous height in place.
        final int afterLayoutHeight = Math.abs(distance) + this.originalHeight;
        if (this.maxHeight != 0 && afterLayoutHeight > this.maxHeight) {
            return;
        }
        final ViewGroup.LayoutParams lp = this.zoomView.getLayoutParams();
        lp.height = afterLayoutHeight;
        this.zoomView.setLayoutParams(lp);
    }

    /**
     * Steps the height back toward originalHeight. finished is the only state it shares with zoom,
     * which stops it by setting that flag.
     */
    class ZoomAnimator implements Runnable {
        public static ChangeQuickRedirect changeRedirect;
        /**
         * True when idle; it starts true, so zoom sees no running animation.
         */
        protected boolean finished;
        protected float startScale;
        protected long startTime;
        protected long duration;

        public ZoomAnimator() {
            this.finished = true;
        }

        public void stop() {
            this.finished = true;
        }

        public boolean isFinished() {
            return this.finished;
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, ZoomAnimator.changeRedirect, false, 1233, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, ZoomAnimator.changeRedirect, false, 1233, new Class[0], Void.TYPE);
                return;
            }
            if (ZoomViewHelper.this.zoomView != null && !this.finished && this.startScale > 1.0) {
                // Fraction of duration elapsed since start; a late step can push it past 1.
                final float progress = ((float)SystemClock.uptimeMillis() - this.startTime) / this.duration;
                // shrink back from the start scale towards the original height
                final float scale = this.startScale - (this.startScale - 1.0f) * ZoomViewHelper.this.interpolator.getInterpolation(progress);
                // With startScale 1.4 and progress 0.5, the scale is 1.4 − 0.4 × 0.96875 ≈ 1.0125,
                // so an original height of 300 becomes 303. Once the scale reaches 1 or less, the
                // loop ends.
                if (scale > 1.0f) {
                    final ViewGroup.LayoutParams lp = ZoomViewHelper.this.zoomView.getLayoutParams();
                    lp.height = (int)(scale * ZoomViewHelper.this.originalHeight);
                    ZoomViewHelper.this.zoomView.setLayoutParams(lp);
                    // Reposting itself runs the next step from the host's message queue until
                    // finished is set.
                    ZoomViewHelper.this.host.post(this);
                    return;
                }
                // Marked finished and not reposted, which ends the loop.
                this.finished = true;
            }
        }

        public void start(final long duration) {
            if (PatchProxy.isSupport(new Object[] { new Long(duration) }, this, ZoomAnimator.changeRedirect, false, 1234, new Class[] { Long.TYPE }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] { new Long(duration) }, this, ZoomAnimator.changeRedirect, false, 1234, new Class[] { Long.TYPE }, Void.TYPE);
                return;
            }
            if (ZoomViewHelper.this.zoomView != null) {
                this.startTime = SystemClock.uptimeMillis();
                this.duration = duration;
                // Divides the zoom view's bottom edge by the original height, for example 420 /
                // 300 = 1.4. With originalHeight 0 the scale is 1, and run then does nothing.
                this.startScale = ((ZoomViewHelper.this.originalHeight != 0) ? (ZoomViewHelper.this.zoomView.getBottom() / (float)ZoomViewHelper.this.originalHeight) : 1.0f);
                this.finished = false;
                // The first step runs later from the host's queue rather than inside this call.
                ZoomViewHelper.this.host.post(this);
            }
        }
    }
}
