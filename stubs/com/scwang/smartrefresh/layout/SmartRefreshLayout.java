// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh, not served; the served 2.x kernel has other
// types for the same members, so it can't be the base): a layout around one content view with a header pulled
// down to refresh and a footer pulled up (or reached by scrolling) to load more. It keeps the state, tells
// the header, footer and listeners, and springs back when the app calls finish.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * The layout takes pulls only from its own touch events and does not take nested scrolling from
 * its content, unlike the library class, which also acts as a nested-scrolling parent and child.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private int headerHeight;
    private int footerHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadmore = true;
    private boolean loadmoreWhenNotFull;
    private boolean loadmoreFinished;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadmoreListener;
    private OnMultiPurposeListener multiListener;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This kernel gives headers and footers only the layout itself, unlike the library's kernel,
     * through which they can also move the spinner and set the state.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };
    private final View.OnScrollChangeListener scrollWatcher = new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View target, int x, int y, int oldX, int oldY) {
            if (autoLoadmore && state == RefreshState.None && canLoadmore()
                    && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoading();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = DensityUtil.dp2px(100);
        footerHeight = DensityUtil.dp2px(60);
    }

    private void findContent() {
        for (int i = 0; i < getChildCount() && content == null; i++) {
            View child = getChildAt(i);
            // Only a header or footer set through setRefreshHeader or setRefreshFooter is told
            // apart here, so a header or footer declared as a child in layout XML is taken as the
            // content if it comes first, unlike the library, which picks such children out as
            // header and footer.
            if (!isPart(child)) {
                content = child;
            }
        }
    }

    private boolean isPart(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    @Override
    protected void onAttachedToWindow() {
        // With no header or footer set, a pull still moves the content and reaches the listeners
        // but shows nothing above or below, unlike the library, which puts in a default header and
        // footer when attached.
        super.onAttachedToWindow();
        View target = scrollTarget();
        if (target != null) {
            target.setOnScrollChangeListener(scrollWatcher); // load-more follows the content's own scrolling
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (header != null && child == header.getView() && child.getMeasuredHeight() > 0) {
                    headerHeight = child.getMeasuredHeight();
                } else if (footer != null && child == footer.getView() && child.getMeasuredHeight() > 0) {
                    footerHeight = child.getMeasuredHeight();
                }
            }
        }
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || content == null
                ? height : content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int ht = child.getMeasuredHeight();
            if (child == content) {
                child.layout(left, top, left + w, top + ht);
            } else if (header != null && child == header.getView()) {
                child.layout(0, top - ht, w, top);
            } else if (footer != null && child == footer.getView()) {
                child.layout(0, bottom, w, bottom + ht);
            }
        }
        applySpinner();
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    private View scrollTarget() {
        findContent();
        return findScrollable(content);
    }

    private static View findScrollable(View view) {
        if (view == null || view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canLoadmore() {
        return enableLoadmore && !loadmoreFinished;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    /** follows the finger: a vertical move past the slop starts a pull where the content can't scroll on */
    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && state == RefreshState.None && Math.abs(dy) > touchSlop) {
                    View target = scrollTarget();
                    if (dy > 0) {
                        dragging = enableRefresh && (target == null || !target.canScrollVertically(-1));
                    } else {
                        dragging = canLoadmore() && (target == null ? loadmoreWhenNotFull
                                : !target.canScrollVertically(1) && (loadmoreWhenNotFull || target.canScrollVertically(-1)));
                    }
                    lastY = ev.getY();
                }
                break;
            default:
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                track(ev);
                return state == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    track(ev);
                } else {
                    // The spinner follows half the finger's travel linearly with no upper limit,
                    // unlike the library, whose pull slows more and more toward a maximum drag
                    // distance.
                    int next = spinner + (int) ((ev.getY() - lastY) / 2);
                    lastY = ev.getY();
                    drag(spinner > 0 ? Math.max(0, next) : spinner < 0 ? Math.min(0, next) : next);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void drag(int offset) {
        moveSpinner(offset, true);
        if (offset > 0) {
            setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (offset < 0) {
            setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
        }
    }

    private void moveSpinner(int offset, boolean pulling) {
        spinner = offset;
        applySpinner();
        if (isHeaderState()) {
            float percent = offset * 1f / headerHeight;
            if (header != null) {
                if (pulling) {
                    header.onPullingDown(percent, offset, headerHeight, headerHeight);
                } else {
                    header.onReleasing(percent, offset, headerHeight, headerHeight);
                }
            }
            if (multiListener != null) {
                if (pulling) {
                    multiListener.onHeaderPulling(header, percent, offset, headerHeight, headerHeight);
                } else {
                    multiListener.onHeaderReleasing(header, percent, offset, headerHeight, headerHeight);
                }
            }
        } else if (offset < 0 || state != RefreshState.None) {
            float percent = -offset * 1f / footerHeight;
            if (footer != null) {
                if (pulling) {
                    footer.onPullingUp(percent, -offset, footerHeight, footerHeight);
                } else {
                    footer.onPullReleasing(percent, -offset, footerHeight, footerHeight);
                }
            }
            if (multiListener != null) {
                if (pulling) {
                    multiListener.onFooterPulling(footer, percent, -offset, footerHeight, footerHeight);
                } else {
                    multiListener.onFooterReleasing(footer, percent, -offset, footerHeight, footerHeight);
                }
            }
        }
    }

    private boolean isHeaderState() {
        return spinner > 0 || state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh
                || state == RefreshState.RefreshReleased || state == RefreshState.Refreshing
                || state == RefreshState.RefreshFinish;
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefreshing();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoading();
        } else {
            animateTo(0, RefreshState.None);
        }
    }

    private void startRefreshing() {
        setState(RefreshState.RefreshReleased);
        animateTo(headerHeight, null);
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onStartAnimator(this, headerHeight, headerHeight);
        }
        if (multiListener != null) {
            multiListener.onHeaderStartAnimator(header, headerHeight, headerHeight);
            multiListener.onRefresh(this);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoading() {
        setState(RefreshState.LoadReleased);
        animateTo(-footerHeight, null);
        setState(RefreshState.Loading);
        if (footer != null) {
            footer.onStartAnimator(this, footerHeight, footerHeight);
        }
        if (multiListener != null) {
            multiListener.onFooterStartAnimator(footer, footerHeight, footerHeight);
            multiListener.onLoadMore(this);
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadMore(this);
        }
    }

    private void animateTo(int target, final RefreshState end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
                if (end != null && animation.getAnimatedFraction() >= 1f) {
                    setState(end);
                }
            }
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
        if (multiListener != null) {
            multiListener.onStateChanged(this, old, newState);
        }
    }

    private void finish(final boolean refresh, int delayed, final boolean success) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refresh ? state != RefreshState.Refreshing : state != RefreshState.Loading) {
                    return;
                }
                int shown = 0;
                if (refresh) {
                    if (header != null) {
                        shown = header.onFinish(SmartRefreshLayout.this, success);
                    }
                    if (multiListener != null) {
                        multiListener.onHeaderFinish(header, success);
                    }
                    setState(RefreshState.RefreshFinish);
                } else {
                    if (footer != null) {
                        shown = footer.onFinish(SmartRefreshLayout.this, success);
                    }
                    if (multiListener != null) {
                        multiListener.onFooterFinish(footer, success);
                    }
                    setState(RefreshState.LoadFinish);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateTo(0, RefreshState.None);
                    }
                }, shown);
            }
        }, delayed);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enable) {
        autoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enable) {
        loadmoreWhenNotFull = enable;
        return this;
    }

    @Override
    public RefreshLayout setLoadMoreFinished(boolean finished) {
        loadmoreFinished = finished;
        if (footer != null) {
            footer.setLoadMoreFinished(finished);
        }
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        // onMeasure overwrites this with the header view's measured height whenever that is above
        // zero, so a height set here holds only for a header that measures zero; in the library a
        // height set in code takes precedence over the measured one.
        headerHeight = DensityUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(newHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newHeader.onInitialized(kernel, headerHeight, headerHeight);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(newFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newFooter.onInitialized(kernel, footerHeight, footerHeight);
        newFooter.setLoadMoreFinished(loadmoreFinished);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(true, delayed, true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(false, delayed, true);
        return this;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadmore;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return header;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        finish(true, 0, success);
        return this;
    }
}
