/*
 * Holds the views of a feed book card as final fields, passed in once by the constructor. It also
 * holds three bindable values: a FeedCardItemViewModel, a tag flag and a click listener.
 * ViewDataBinding does the binding work. A subclass supplies setViewModel and setClickListener,
 * while getViewModel just returns the stored field.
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
 * Base binding of container_main_book_card_item, a book card of the feed.
 */
public abstract class ContainerMainBookCardItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView author;
    @NonNull
    public final RelativeLayout bookImage;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView sign;
    @NonNull
    public final TextView title;
    @Bindable
    protected FeedCardItemViewModel mViewModel;
    @Bindable
    protected boolean mTagEnabled;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ContainerMainBookCardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView author, RelativeLayout bookImage, TextView subtitle, TextView desc, ImageView sign, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.bookImage = bookImage;
        this.subtitle = subtitle;
        this.desc = desc;
        this.sign = sign;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable FeedCardItemViewModel viewModel);

    @Nullable
    public FeedCardItemViewModel getViewModel() {
        // Null until a subclass's setter has stored a model.
        return mViewModel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
