/*
 * Abstract binding for a category item with two bindable inputs, an entity and a click listener.
 * The subclass implements the setters, which store each value in these protected fields and
 * schedule the views to be refreshed.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.book.entities.BookFeatureCategoryItemEntity;

public abstract class ContainerBookFeatureCategoryItemBinding extends ViewDataBinding {
    public ContainerBookFeatureCategoryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    @Bindable
    protected BookFeatureCategoryItemEntity entity;
    @Bindable
    protected View.OnClickListener clickListener;
    public abstract void setEntity(@Nullable BookFeatureCategoryItemEntity entity);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
