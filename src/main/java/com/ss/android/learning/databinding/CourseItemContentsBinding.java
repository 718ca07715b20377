/*
 * Declares the bindable inputs of the course item contents layout: an item model, a click listener
 * and a position. They are protected fields that a subclass writes through the three abstract
 * setters, and no view fields are added beyond those of ViewDataBinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.item.ItemModel;

public abstract class CourseItemContentsBinding extends ViewDataBinding {

    @Bindable
    protected ItemModel mItemModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected int mPosition;

    public CourseItemContentsBinding(DataBindingComponent dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }

    public abstract void setPosition(int position);

    public abstract void setItemModel(@Nullable ItemModel itemModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
