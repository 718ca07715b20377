/*
 * Draws a pull-to-refresh header for SmartRefreshLayout from three Lottie animations in one
 * inflated layout. The layout calls onStateChanged when a pull begins, which shows the pull
 * animation rewound to frame zero. onPullingDown then scrubs that animation by drag distance,
 * onStartAnimator swaps to the repeating refresh animation, and onFinish swaps to the finish
 * animation and returns how long the layout should wait. Visibility of the three views is the only
 * state these callbacks share, so each callback that switches views sets all three explicitly.
 */
package com.ss.android.learning.components.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.ss.android.learning.R;
import com.ss.android.learning.databinding.ComponentCommonRefreshHeaderBinding;

/**
 * Description: 通用刷新 header 组件
 */
public class CommonRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * Patch hook: in each method that begins with a PatchProxy check, a supported patch for that
     * method's id receives the arguments through accessDispatch, and the original body is skipped;
     * for onFinish the patched result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor from the binding. The callbacks toggle these three between
     * VISIBLE and INVISIBLE, and INVISIBLE keeps each view's space in the layout.
     */
    private LottieAnimationView pullAnimation;
    private LottieAnimationView refreshAnimation;
    private LottieAnimationView finishAnimation;

    private ComponentCommonRefreshHeaderBinding binding;

    /**
     * Passes null attributes and no default style, so a header built in code takes its look only
     * from the inflated layout.
     */
    public CommonRefreshHeader(Context context){
        this(context, null, 0);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the layout's views children of this LinearLayout itself, which
        // is why getView can return this.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.component_common_refresh_header,
                this,
                true);
        pullAnimation = binding.pulldownAnimation;
        refreshAnimation = binding.refreshingAnimation;
        finishAnimation = binding.finishAnimation;
    }

    /**
     * Translate tells SmartRefreshLayout to move the header along with the content as it is
     * pulled.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        if (PatchProxy.isSupport(new Object[]{percent, offset, headerHeight, extendHeight}, this, changeQuickRedirect, false, 1265, new Class[]{float.class, int.class, int.class, int.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{percent, offset, headerHeight, extendHeight}, this, changeQuickRedirect, false, 1265, new Class[]{float.class, int.class, int.class, int.class}, Void.TYPE);
            return;
        }
        // Fraction of the header height revealed so far, capped at 1 once the pull goes past the
        // header.
        double percentAni = Math.min(1f, offset * 1f / headerHeight);
        // Maps the 0.4 to 1.0 part of that fraction onto progress 0 to 1, so below 40% the
        // animation stays at frame zero. Example: offset 60 and headerHeight 100 give 0.6, and
        // (0.6 - 0.4) * 5 / 3 = 0.33; a full pull gives 0.6 * 5 / 3 = 1.0.
        float proportion = (float) Math.max(percentAni - 0.4 , 0.0) * 5 / 3;
        pullAnimation.setProgress(proportion);
    }

    /**
     * RefreshLayout here is the library interface from the import, which shadows this package's
     * RefreshLayout class.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, oldState, newState}, this, changeQuickRedirect, false, 1264, new Class[]{RefreshLayout.class, RefreshState.class, RefreshState.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{refreshLayout, oldState, newState}, this, changeQuickRedirect, false, 1264, new Class[]{RefreshLayout.class, RefreshState.class, RefreshState.class}, Void.TYPE);
            return;
        }
        // Only the start of a pull is handled. Other states leave the views as the last callback
        // set them.
        switch (newState) {
            case PullDownToRefresh: {
                pullAnimation.setVisibility(VISIBLE);
                refreshAnimation.setVisibility(INVISIBLE);
                finishAnimation.setVisibility(INVISIBLE);
                // Rewinding and cancelling means each new pull starts at frame zero and moves only
                // as onPullingDown sets progress; loop(false) keeps it from repeating.
                pullAnimation.setProgress(0);
                pullAnimation.cancelAnimation();
                pullAnimation.loop(false);
            }
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, height, maxDragHeight}, this, changeQuickRedirect, false, 1263, new Class[]{RefreshLayout.class, int.class, int.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{refreshLayout, height, maxDragHeight}, this, changeQuickRedirect, false, 1263, new Class[]{RefreshLayout.class, int.class, int.class}, Void.TYPE);
            return;
        }
       // Runs when the layout starts its refresh animation: the pull animation is hidden, and the
       // refresh animation restarts from progress 0 and is set to repeat until onFinish hides it.
       pullAnimation.setVisibility(INVISIBLE);
        refreshAnimation.setVisibility(VISIBLE);
        finishAnimation.setVisibility(INVISIBLE);
        refreshAnimation.setProgress(0);
        refreshAnimation.playAnimation();
        refreshAnimation.resumeAnimation();
        refreshAnimation.loop(true);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, new Byte(success ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 1266, new Class[]{RefreshLayout.class, boolean.class}, Integer.TYPE) ) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{refreshLayout, new Byte(success ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 1266, new Class[]{RefreshLayout.class, boolean.class}, Integer.TYPE)).intValue();
        }
        finishAnimation.setVisibility(VISIBLE);
        pullAnimation.setVisibility(INVISIBLE);
        refreshAnimation.setVisibility(INVISIBLE);
        finishAnimation.playAnimation();
        // SmartRefreshLayout waits this many milliseconds, 300, before closing the header, which
        // leaves time for the finish animation to show.
        return 300;
    }

    /**
     * Theme colours passed by the layout are ignored; the header keeps the colours of its
     * animations.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    /**
     * Because horizontal drag is reported as unsupported, onHorizontalDrag has nothing to do.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    /**
     * Release and initialization need no work, because only the pull, start and finish callbacks
     * above drive the animations.
     */
    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int height, int extendHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

}
