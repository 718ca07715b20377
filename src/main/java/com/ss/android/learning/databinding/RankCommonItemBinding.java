/*
 * Abstract base for a ranking-row binding: it exposes eight row views as public final fields and
 * declares setters for the view model, the click listener, the checked state and the rank index.
 * The constructor only stores the views it is given and passes the observable-slot count to
 * ViewDataBinding; subclasses implement the setters.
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

public abstract class RankCommonItemBinding extends ViewDataBinding {

    @Bindable
    protected FeedCardItemViewModel viewModel;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected boolean checked;

    @Bindable
    protected Integer rankIndex;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final RelativeLayout coverLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView rankIndexText;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout rankLayout;

    /**
     * The parameters arrive in a different order from the field declarations. The TextView named
     * rankIndex is stored as rankIndexText, because a field named rankIndex already holds the
     * Integer property.
     */
    public RankCommonItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    RelativeLayout rankLayout, TextView titleView, TextView rankIndex,
                                    ImageView coverImage, RelativeLayout coverLayout, TextView descriptionView,
                                    ImageView tagImage, TextView priceTextView) {
        // localFieldCount goes straight to ViewDataBinding and should equal the number of
        // observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.rankLayout = rankLayout;
        this.titleView = titleView;
        this.rankIndexText = rankIndex;
        this.coverImage = coverImage;
        this.coverLayout = coverLayout;
        this.descriptionView = descriptionView;
        this.tagImage = tagImage;
        this.priceTextView = priceTextView;
    }
    public abstract void setViewModel(@Nullable com.ss.android.learning.containers.main.models.FeedCardItemViewModel ViewModel);
    @Nullable
    public com.ss.android.learning.containers.main.models.FeedCardItemViewModel getViewModel() {
        // Returns the stored field, which is null until a subclass setter assigns it.
        return viewModel;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setChecked(boolean checked);
    public abstract void setRankIndex(@Nullable Integer rankIndex);
}
