/*
 * Base binding for a feed feature category layout that exposes a single RecyclerView and holds a
 * bindable click listener for the implementing class.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerFeedFeatureCategoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @Bindable
    protected View.OnClickListener mClickListener;

    public ContainerFeedFeatureCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                               RecyclerView list) {
        // localFieldCount is passed through to size the base class's observable slots.
        super(bindingComponent, root, localFieldCount);


        this.list = list;
    }
}
