/*
 * Base binding for a feed category item. It keeps the image, sub-item list and name views as
 * public final fields and declares two bindable inputs, a category entity and a click listener,
 * whose setters the implementing class supplies.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.models.index.entities.FeedCategoryEntity;

public abstract class ContainerFeedCategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView nameView;

    /**
     * The implementing class reads this into a local at the start of executeBindings.
     */
    @Bindable
    protected FeedCategoryEntity mCategory;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The views arrive already mapped by the subclass; this constructor only stores them.
     */
    public ContainerFeedCategoryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            SimpleDraweeView imageView,
                                            RecyclerView list,
                                            TextView nameView) {
        super(bindingComponent, root, localFieldCount);


        this.imageView = imageView;

        this.list = list;

        this.nameView = nameView;
    }

    public abstract void setCategory(@Nullable FeedCategoryEntity Category);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
