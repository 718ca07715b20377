/*
 * Hosts a pull-to-zoom header inside a scroll view: the zoom view's id and ratio come from XML
 * attributes, and the view is looked up once inflation ends. A NestedScrollViewZoomHelper is then
 * created to drive the zoom. Setup runs in a fixed order: attributes in the constructor, view
 * lookup and helper creation in onFinishInflate, then the zoom view's height is read on the first
 * layout that knows it and pushed into the helper. Every touch event is offered to the helper
 * first, and the scroll view's own handling runs only when the helper does not claim it.
 */
package com.ss.android.learning.components.pullToZoom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.scrollview.UIScrollView;

public class PullToZoomScrollView extends UIScrollView {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The header view that grows on pull; null when zoomViewId matches no child.
     */
    protected View zoomView;
    /**
     * Height of the zoom view measured on the first layout; it stays 0 until then and serves as
     * the helper's original height.
     */
    protected int zoomViewHeight;
    protected int zoomViewId;
    /**
     * The helper multiplies this by the original height to get the largest allowed height.
     */
    protected float zoomRatio;
    protected NestedScrollViewZoomHelper helper;

    public PullToZoomScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToZoomScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs, defStyleAttr);
    }

    public void initAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        if (PatchProxy.isSupport(new Object[] { context, attrs, new Integer(defStyleAttr) }, this, PullToZoomScrollView.changeRedirect, false, 1218, new Class[] { Context.class, AttributeSet.class, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, attrs, new Integer(defStyleAttr) }, this, PullToZoomScrollView.changeRedirect, false, 1218, new Class[] { Context.class, AttributeSet.class, Integer.TYPE }, Void.TYPE);
            return;
        }
        // Reads indexes 0 and 1 of the PullToZoomScrollView styleable as the zoom view id and the
        // ratio; both default to 0 when absent. The TypedArray is recycled once read, as Android
        // requires.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomScrollView, defStyleAttr, 0);
        this.zoomViewId = typedArray.getResourceId(0, 0);
        this.zoomRatio = typedArray.getFloat(1, 0.0f);
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, PullToZoomScrollView.changeRedirect, false, 1219, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, PullToZoomScrollView.changeRedirect, false, 1219, new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        this.zoomView = this.findViewById(this.zoomViewId);
        // No layout has run yet, so zoomViewHeight is still 0 and the helper gets a maximum height
        // of 0. Its zoom method treats that as no limit until onLayout supplies the real height.
        this.initHelper(this.getContext());
    }

    @Override
    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        if (PatchProxy.isSupport(new Object[] { new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt) }, this, PullToZoomScrollView.changeRedirect, false, 1220, new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt) }, this, PullToZoomScrollView.changeRedirect, false, 1220, new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // The helper is null until onFinishInflate runs, so scroll changes before then are not
        // forwarded.
        if (this.helper != null) {
            this.helper.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void initHelper(final Context context) {
        if (PatchProxy.isSupport(new Object[] { context }, this, PullToZoomScrollView.changeRedirect, false, 1221, new Class[] { Context.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context }, this, PullToZoomScrollView.changeRedirect, false, 1221, new Class[] { Context.class }, Void.TYPE);
            return;
        }
        (this.helper = new NestedScrollViewZoomHelper(context, this, this.zoomView)).setOriginalHeight(this.zoomViewHeight);
        this.helper.setZoomRatio(this.zoomRatio);
    }

    /**
     * Swaps in another helper, such as VipCardZoomHelper, and hands it the current height and
     * ratio; if this runs before the first layout, onLayout updates it once the height is
     * measured.
     */
    public void setPullToZoomScrollViewHelper(final NestedScrollViewZoomHelper helper) {
        if (PatchProxy.isSupport(new Object[] { helper }, this, PullToZoomScrollView.changeRedirect, false, 1222, new Class[] { NestedScrollViewZoomHelper.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { helper }, this, PullToZoomScrollView.changeRedirect, false, 1222, new Class[] { NestedScrollViewZoomHelper.class }, Void.TYPE);
            return;
        }
        this.helper = helper;
        this.helper.setOriginalHeight(this.zoomViewHeight);
        this.helper.setZoomRatio(this.zoomRatio);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[] { ev }, this, PullToZoomScrollView.changeRedirect, false, 1223, new Class[] { MotionEvent.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { ev }, this, PullToZoomScrollView.changeRedirect, false, 1223, new Class[] { MotionEvent.class }, Boolean.TYPE);
        }
        // If the helper starts a pull drag, it takes the gesture and the scroll view's own
        // interception is skipped. The helper is used without a null check, so it must already
        // exist, as it does after onFinishInflate.
        return this.helper.interceptTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[] { ev }, this, PullToZoomScrollView.changeRedirect, false, 1224, new Class[] { MotionEvent.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { ev }, this, PullToZoomScrollView.changeRedirect, false, 1224, new Class[] { MotionEvent.class }, Boolean.TYPE);
        }
        // Touches follow the same priority: a drag, a release or a down at the top is consumed by
        // the helper, and only unhandled events reach the scroll view's scrolling.
        return this.helper.handleTouch(ev) || super.onTouchEvent(ev);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        if (PatchProxy.isSupport(new Object[] { new Byte((byte)(changed ? 1 : 0)), new Integer(l), new Integer(t), new Integer(r), new Integer(b) }, this, PullToZoomScrollView.changeRedirect, false, 1225, new Class[] { Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte((byte)(changed ? 1 : 0)), new Integer(l), new Integer(t), new Integer(r), new Integer(b) }, this, PullToZoomScrollView.changeRedirect, false, 1225, new Class[] { Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE);
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // The height is captured only while it is still 0, so later layouts, including those
        // caused by the zoom changing the view's height, don't overwrite the original height.
        if (this.zoomViewHeight == 0 && this.zoomView != null) {
            this.zoomViewHeight = this.zoomView.getHeight();
            if (this.helper != null) {
                this.helper.setOriginalHeight(this.zoomViewHeight);
                this.helper.setZoomRatio(this.zoomRatio);
            }
        }
    }

    public View getZoomView() {
        return this.zoomView;
    }
}
