/*
 * Base binding for the refresh header layout. It keeps the three LottieAnimationView references
 * that a subclass passes in, one each for the pull-down, refreshing and finish animations, so
 * callers can switch between them or play them without looking the views up. The fields are final
 * and set once, in the constructor.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ComponentCommonRefreshHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView finishAnimation;
    @NonNull
    public final LottieAnimationView pulldownAnimation;
    @NonNull
    public final LottieAnimationView refreshingAnimation;

    public ComponentCommonRefreshHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                               LottieAnimationView finishAnimation, LottieAnimationView pulldownAnimation, LottieAnimationView refreshingAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finishAnimation = finishAnimation;
        this.pulldownAnimation = pulldownAnimation;
        this.refreshingAnimation = refreshingAnimation;
    }
}
