/*
 * Declares the binding for a sub-category feed item, with two bindable inputs: the sub-category
 * entity and a click listener. The Impl class fills in the abstract setters so that each one
 * stores its value, marks it dirty and asks for a rebind.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.index.entities.FeedSubCategoryEntity;

public abstract class ContainerFeedFeatureSubCategoryItemBinding extends ViewDataBinding {
    @Bindable
    protected FeedSubCategoryEntity mSubCategory;
    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because it tracks no
     * observable fields.
     */
    public ContainerFeedFeatureSubCategoryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSubCategory(@Nullable FeedSubCategoryEntity subCategory);
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
