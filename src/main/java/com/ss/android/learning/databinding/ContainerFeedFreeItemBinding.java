/*
 * Declares the binding for a free feed item row. It holds one bindable FeedFreeItemModel and
 * exposes the Lottie animation view, which is the only view the Impl passes up.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ss.android.learning.containers.main.models.FeedFreeItemModel;

public abstract class ContainerFeedFreeItemBinding extends ViewDataBinding {
    @Bindable
    protected FeedFreeItemModel mItem;

    /**
     * The Impl passes 1 as _localFieldCount, for the model's counter field it registers.
     */
    public ContainerFeedFreeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
    }

    @NonNull
    public final LottieAnimationView lottieView;
    public abstract void setItem(@Nullable FeedFreeItemModel item);

}
