/*
 * Turns a vertical touch gesture into zoom offsets. interceptTouch watches down and move events
 * and sets dragging once a mostly downward move beyond the touch slop starts while the content is
 * at the top. handleTouch then turns each later move into a damped offset, passed to zoom and to
 * the listener. On up or cancel it calls release, but only if a zoom happened. Both paths share
 * downY, lastY and the dragging and pulling flags, and subclasses decide what the top is, how to
 * zoom and how to release.
 */
package com.ss.android.learning.components.pullToZoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public abstract class PullToZoomTouchHelper {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Where the current gesture went down; zoom offsets are measured from here.
     */
    protected float downY;
    /**
     * The last point used for the slop test and, during a drag, the current finger position.
     */
    protected float lastY;
    protected float downX;
    protected float lastX;
    protected WeakReference<Context> contextRef;
    protected int touchSlop;
    /**
     * Divides the pull distance, so by default the zoom grows at half the finger's movement.
     */
    public float dampingFactor = 2.0f;
    protected boolean enabled = true;
    /**
     * Set once a downward pull passes the slop; cleared on up or cancel.
     */
    protected boolean dragging;
    /**
     * Set after a move has updated the zoom, so release runs only when something was zoomed.
     */
    protected boolean pulling;
    protected PullToZoomListener listener;

    public boolean isZoomEnabled() {
        return this.enabled;
    }

    public boolean isPulling() {
        return this.pulling;
    }

    public PullToZoomTouchHelper(final Context context) {
        this.dragging = false;
        this.pulling = false;
        this.contextRef = new WeakReference<Context>(context);
        // Called from the constructor, so subclass overrides run before the subclass constructors
        // have assigned their own fields.
        this.initTouchSlop();
    }

    public void initTouchSlop() {
        if (PatchProxy.isSupport(new Object[0], this, PullToZoomTouchHelper.changeRedirect, false, 1214, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, PullToZoomTouchHelper.changeRedirect, false, 1214, new Class[0], Void.TYPE);
            return;
        }
        this.touchSlop = ViewConfiguration.get(this.contextRef.get()).getScaledTouchSlop();
    }

    public boolean interceptTouch(final MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[] { ev }, this, PullToZoomTouchHelper.changeRedirect, false, 1215, new Class[] { MotionEvent.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { ev }, this, PullToZoomTouchHelper.changeRedirect, false, 1215, new Class[] { MotionEvent.class }, Boolean.TYPE);
        }
        if (!this.isZoomEnabled()) {
            return false;
        }
        final int action = ev.getAction();
        // Up and cancel end any drag and never intercept.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            this.dragging = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // downY is always reset, but lastY only when at the top, so the slop test below
            // measures from the last point where a pull could start.
            this.downY = ev.getY();
            this.downX = ev.getX();
            if (this.isAtTop()) {
                this.lastY = this.downY;
                this.lastX = this.downX;
                this.dragging = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE && this.isAtTop()) {
            final float y = ev.getY();
            final float x = ev.getX();
            final float dy = y - this.lastY;
            final float dx = x - this.lastX;
            final float absDalta = Math.abs(dy);
            // start dragging only on a mostly vertical downward move beyond the touch slop
            if (absDalta > this.touchSlop && absDalta > Math.abs(dx) && dy >= 1.0f && this.isAtTop()) {
                this.lastY = y;
                this.lastX = x;
                this.dragging = true;
            }
        }
        return this.dragging;
    }

    public boolean handleTouch(final MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[] { ev }, this, PullToZoomTouchHelper.changeRedirect, false, 1216, new Class[] { MotionEvent.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { ev }, this, PullToZoomTouchHelper.changeRedirect, false, 1216, new Class[] { MotionEvent.class }, Boolean.TYPE);
        }
        if (!this.isZoomEnabled()) {
            return false;
        }
        // A down that touches a screen edge is left to the scroll view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // An up without a drag, such as a tap, is not consumed.
                if (!this.dragging) {
                    return false;
                }
                this.dragging = false;
                if (this.isPulling()) {
                    this.release();
                    if (this.listener != null) {
                        this.listener.onRelease();
                    }
                    this.pulling = false;
                    return true;
                }
                return true;
            }
            case MotionEvent.ACTION_DOWN: {
                if (!this.isAtTop()) {
                    return false;
                }
                // Consuming the down at the top keeps the following move events coming to this
                // view.
                this.lastY = (this.downY = ev.getY());
                this.lastX = (this.downX = ev.getX());
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!this.dragging) {
                    // A move that arrives here without an earlier interception runs the same slop
                    // test, so a drag can also start from onTouchEvent.
                    this.interceptTouch(ev);
                }
                if (!this.dragging) {
                    return false;
                }
                // From here on lastY follows the finger, and updateZoom compares it with downY.
                this.lastY = ev.getY();
                this.lastX = ev.getX();
                this.updateZoom();
                this.pulling = true;
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public abstract boolean isAtTop();

    public abstract void release();

    public abstract void zoom(final int p0);

    public void updateZoom() {
        if (PatchProxy.isSupport(new Object[0], this, PullToZoomTouchHelper.changeRedirect, false, 1217, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, PullToZoomTouchHelper.changeRedirect, false, 1217, new Class[0], Void.TYPE);
            return;
        }
        // Only a downward pull counts. With downY 100 and lastY 300, dis is −200 and the offset is
        // round(−200 / 2) = −100; an upward finger gives dis 0 and offset 0.
        final float dis = Math.min(this.downY - this.lastY, 0.0f);
        final int offset = Math.round(dis / this.dampingFactor);
        this.zoom(offset);
        if (this.listener != null) {
            this.listener.onZoom(offset);
        }
    }

    /**
     * Receives each zoom offset (zero or negative) and a call when a pull ends.
     */
    public interface PullToZoomListener
    {
        void onRelease();

        void onZoom(final int p0);
    }
}
