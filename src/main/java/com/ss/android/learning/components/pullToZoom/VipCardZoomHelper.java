/*
 * Adds card effects to the scroll-view zoom. While pulling, the zoom view grows as in the parent,
 * the scroll view's top padding creeps up within 0 to 80 pixels, and a bottom layout takes an
 * alpha of zoom height over maximum height. On release, an AnimatorSet first runs three 250 ms
 * animators together, on the zoom view's height, the top padding and the bottom layout's alpha. A
 * 650 ms ElasticInterpolator animator then brings the height back to the original with a bounce.
 */
package com.ss.android.learning.components.pullToZoom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.animation.ObjectAnimatorBuilder;

public class VipCardZoomHelper extends NestedScrollViewZoomHelper {
    public static ChangeQuickRedirect changeRedirect;
    private View bottomLayout;
    private final int topPadding;
    private AnimatorSet animatorSet;

    public VipCardZoomHelper(final Context context, final PullToZoomScrollView scrollView) {
        super(context, scrollView, scrollView.getZoomView());
        this.bottomLayout = scrollView.findViewById(R.id.vip_card_bottom_layout);
        // The padding at construction time, which release animates back to.
        this.topPadding = scrollView.getPaddingTop();
    }

    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, VipCardZoomHelper.changeRedirect, false, 1212, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, VipCardZoomHelper.changeRedirect, false, 1212, new Class[0], Void.TYPE);
            return;
        }
        if (this.zoomView == null) {
            return;
        }
        // A release during a running animation is ignored rather than restarting it.
        if (this.animatorSet != null && this.animatorSet.isRunning()) {
            return;
        }
        // The height first drops to 80% of the original, for example 300 to 240, and the elastic
        // step then swings back past 300 before settling.
        final int afterScaleHeight = (int)(this.originalHeight * 0.8f);
        final ObjectAnimator scaleAnimator = ObjectAnimatorBuilder.of(this.zoomView).heightTo(afterScaleHeight).duration(250L).build();
        final ObjectAnimator paddingAnimator = ObjectAnimatorBuilder.of(this.scrollView).paddingTopTo(this.topPadding).duration(250L).build();
        final ObjectAnimator alphaAnimator = ObjectAnimatorBuilder.of(this.bottomLayout).alphaTo(1.0f).duration(250L).build();
        final AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(scaleAnimator, paddingAnimator, alphaAnimator);
        final ObjectAnimator elasticAnimator = ObjectAnimatorBuilder.of(this.zoomView).heightFromTo(afterScaleHeight, this.originalHeight).interpolator(new ElasticInterpolator(0.3f)).duration(650L).build();
        (this.animatorSet = new AnimatorSet()).playSequentially(set1, elasticAnimator);
        this.animatorSet.start();
    }

    @Override
    public void zoom(final int bottom) {
        if (PatchProxy.isSupport(new Object[] { new Integer(bottom) }, this, VipCardZoomHelper.changeRedirect, false, 1213, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(bottom) }, this, VipCardZoomHelper.changeRedirect, false, 1213, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        // A new pull cancels a running release animation, so the two don't both set the height.
        if (this.animatorSet != null && this.animatorSet.isRunning()) {
            this.animatorSet.cancel();
        }
        super.zoom(bottom);
        final int nowPadding = this.scrollView.getPaddingTop();
        // bottom is the total offset, so each move adds |bottom|/20 to the current padding; at
        // −100 it adds 5. A result above 80 or below 0 is not applied.
        final int updatePadding = (int)(Math.abs(bottom / 20.0f) + nowPadding);
        if (updatePadding <= 80 && updatePadding >= 0) {
            this.scrollView.setPadding(this.scrollView.getPaddingLeft(), updatePadding, this.scrollView.getPaddingRight(), this.scrollView.getPaddingBottom());
        }
        // With height 360 and maxHeight 450 the alpha is 0.8. A maxHeight of 0 gives an infinite
        // or NaN value that fails the range check, leaving the alpha unchanged.
        final float alpha = (float)this.zoomView.getLayoutParams().height / this.maxHeight;
        if (0.0f < alpha && alpha < 1.0f && this.bottomLayout != null) {
            this.bottomLayout.setAlpha(alpha);
        }
    }
}
