/*
 * A text view that starts folded to three ellipsized lines and animates its own height between
 * that folded size and its full size. expand() lifts the line cap and measures the full height
 * before animating up. fold() works out the height of the first three lines from the current
 * layout and animates down. Both share one animator, and a call made while it runs, or in the
 * state already reached, does nothing. During the animation the layout params hold a fixed pixel
 * height, which goes back to wrap-content when the animation ends.
 */
package com.ss.android.learning.components.extendabletext;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown folded to three lines that grows to its full height on expand() and shrinks back on
 * fold(), animating its height. The listener hears when either ends and every layout.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 3;
    private static final long DURATION = 200;

    /**
     * Set only when an animation ends, so it stays false while expanding and true while folding.
     */
    private boolean expanded;
    private ValueAnimator animator;
    private ExpandStateListener expandStateListener;

    public interface ExpandStateListener {
        void onExpanded(@NonNull ExpandableTextView expandView);

        void onFolded(@NonNull ExpandableTextView expandView);

        void onLayoutChanged(@NonNull ExpandableTextView expandView, int left, int top, int right, int bottom);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setExpandStateListener(ExpandStateListener listener) {
        expandStateListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void expand() {
        if (expanded || isAnimating()) {
            return;
        }
        // Read before setMaxLines so it is the folded height still on screen.
        int from = getHeight();
        setMaxLines(Integer.MAX_VALUE);
        // Measures at the current width with unbounded height, so getMeasuredHeight is the height
        // of every line; e.g. 8 lines of 40px plus 16px padding gives 336.
        measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        animateHeight(from, getMeasuredHeight(), true);
    }

    public void fold() {
        // getLayout is null before the first layout, when there are no line positions to fold to.
        if (!expanded || isAnimating() || getLayout() == null) {
            return;
        }
        int lines = Math.min(FOLDED_LINES, getLineCount());
        // getLineTop(n) is where line n starts, which is the bottom of the first n lines; padding
        // is added because the view height includes it. For example, with lines of 40px and
        // padding of 8 and 8, the target is 120 + 16 = 136.
        int to = getLayout().getLineTop(lines) + getCompoundPaddingTop() + getCompoundPaddingBottom();
        animateHeight(getHeight(), to, false);
    }

    private void animateHeight(int from, int to, final boolean expanding) {
        animator = ValueAnimator.ofInt(from, to).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getLayoutParams().height = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expanded = expanding;
                if (!expanding) {
                    // The cap comes back only after shrinking ends; set at the start, it would cut
                    // the text to three lines while the view is still tall.
                    setMaxLines(FOLDED_LINES);
                }
                // Returning to wrap-content lets later text changes size the view normally.
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                requestLayout();
                if (expandStateListener != null) {
                    if (expanding) {
                        expandStateListener.onExpanded(ExpandableTextView.this);
                    } else {
                        expandStateListener.onFolded(ExpandableTextView.this);
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This runs on every layout pass, including each animation frame, since every frame
        // requests a layout.
        super.onLayout(changed, left, top, right, bottom);
        if (expandStateListener != null) {
            expandStateListener.onLayoutChanged(this, left, top, right, bottom);
        }
    }
}
