/*
 * Base binding for the loading view. It keeps the LottieAnimationView found in the layout and a
 * bindable text value, and it leaves setText to the subclass, which decides how new text reaches
 * the animation view.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ComponentLoadingViewBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView loadingView;
    @Bindable
    protected String text;

    public ComponentLoadingViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       LottieAnimationView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }

    public abstract void setText(@Nullable String text);
}
