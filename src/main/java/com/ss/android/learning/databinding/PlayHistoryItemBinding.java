/*
 * Declares the views and bindable variables of the play history item binding. Three views from the
 * layout are exposed as public final fields. The click listener, position, item view model and
 * adapter are kept in protected fields, which a concrete subclass fills through its setters and
 * reads when it rebinds.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.playHistory.viewmodel.PlayHistoryItemViewModel;
import com.ss.android.learning.containers.playHistory.views.PlayHistoryAdapter;

public abstract class PlayHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final LinearLayout contentArea;
    @NonNull
    public final ImageView cardImage;
    @Bindable
    protected View.OnClickListener mclickListener;
    @Bindable
    protected int mposition;
    @Bindable
    protected PlayHistoryItemViewModel mitem;
    @Bindable
    protected PlayHistoryAdapter madapter;

    public PlayHistoryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     FrameLayout imageContainer, LinearLayout contentArea,
                                     ImageView cardImage) {
        super(bindingComponent, root, localFieldCount);
        this.imageContainer = imageContainer;
        this.contentArea = contentArea;
        this.cardImage = cardImage;
    }

    /**
     * Only the click-listener and adapter setters are abstract here; the subclass below adds its
     * own setItem and setPosition.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setAdapter(@Nullable PlayHistoryAdapter adapter);
}
