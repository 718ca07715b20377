/*
 * Holds the views of a feed course card as final fields set once by the constructor: an image
 * container, price and discount price texts, two title texts and an image view. It also holds
 * three bindable values: a FeedCardItemViewModel, a show-tag flag and a click listener. Storing
 * the model and the listener is left to a subclass through the abstract setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;

/**
 * Base binding of container_main_common_card_item, a course card of the feed.
 */
public abstract class ContainerMainCommonCardItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout courseImage;
    @NonNull
    public final TextView discountPriceView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView view2;
    @NonNull
    public final TextView title;
    @Bindable
    protected FeedCardItemViewModel mViewModel;
    @Bindable
    protected boolean mShowTag;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ContainerMainCommonCardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout courseImage, TextView discountPriceView, TextView priceView, TextView titleView, ImageView view2,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseImage = courseImage;
        this.discountPriceView = discountPriceView;
        this.priceView = priceView;
        this.titleView = titleView;
        this.view2 = view2;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable FeedCardItemViewModel viewModel);

    @Nullable
    public FeedCardItemViewModel getViewModel() {
        // Returns whatever the subclass last stored, or null before any setViewModel call.
        return mViewModel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
