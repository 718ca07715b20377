package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the rank book item. A subclass implements the setters for the four bindable
 * variables.
 */
public abstract class RankBookItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.RelativeLayout badgeLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView countText;
    /**
     * These are written only through the abstract setters below. Only viewModel has a getter here.
     */
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected boolean showCardMask;
    @Bindable
    protected com.ss.android.learning.containers.main.models.FeedCardItemViewModel viewModel;
    /**
     * This is boxed, so it may be null, unlike showCardMask.
     */
    @Bindable
    protected java.lang.Integer position;

    /**
     * The view arguments are positional. A subclass must pass them in exactly this order, or the
     * fields get swapped views.
     */
    public RankBookItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.RelativeLayout contentLayout
        , android.widget.TextView subtitleText
        , android.widget.ImageView coverImage
        , android.widget.RelativeLayout badgeLayout
        , android.widget.TextView nameText
        , android.widget.ImageView iconImage
        , android.widget.TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.badgeLayout = badgeLayout;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.countText = countText;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * This is a primitive, so it is never null and starts as false.
     */
    public abstract void setShowCardMask(boolean ShowCardMask);

    public abstract void setViewModel(@Nullable com.ss.android.learning.containers.main.models.FeedCardItemViewModel ViewModel);
    @Nullable
    public com.ss.android.learning.containers.main.models.FeedCardItemViewModel getViewModel() { return viewModel; }

    public abstract void setPosition(@Nullable java.lang.Integer Position);


}
