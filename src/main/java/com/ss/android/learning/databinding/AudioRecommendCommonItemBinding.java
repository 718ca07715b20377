/*
 * Declares the binding contract for a recommended audio item row: four bindable values (the feed
 * card item, a click listener, a position and a selected flag) plus six resolved views handed in
 * by the implementing class's constructor.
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

public abstract class AudioRecommendCommonItemBinding extends ViewDataBinding {
    @Bindable
    protected FeedCardItemViewModel item;
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Held as primitives, so position starts at 0 and selected at false until set.
     */
    @Bindable
    protected int position;
    @Bindable
    protected boolean selected;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView tagView;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * implementation may register; the views are stored as given.
     */
    public AudioRecommendCommonItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , TextView titleView
            , TextView subtitleView
            , TextView timeView
            , ImageView coverImage
            , TextView tagView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.coverImage = coverImage;
        this.tagView = tagView;
    }

    public abstract void setPosition(int position);

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setItem(@Nullable FeedCardItemViewModel Item);

    /**
     * Returns the last item passed to setItem, or null before one is set.
     */
    @Nullable
    public FeedCardItemViewModel getItem() {
        return item;
    }
}
