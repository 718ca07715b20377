/*
 * Base type for the recommended-video list binding; it holds the layout's RecyclerView in a
 * non-null field set once from the constructor and passes the other arguments to ViewDataBinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerVideoRecommendListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ContainerVideoRecommendListBinding(DataBindingComponent dataBindingComponent, View view, int i, RecyclerView recyclerView) {
        super(dataBindingComponent, view, i);
        this.recyclerView = recyclerView;
    }
}
