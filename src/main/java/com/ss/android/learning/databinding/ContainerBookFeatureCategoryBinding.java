/*
 * Base binding for a layout holding one RecyclerView. The subclass constructor passes in the view
 * it found, which is kept as featureCategoryList, and the subclass supplies the rest of the
 * binding behaviour.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerBookFeatureCategoryBinding extends ViewDataBinding {
    public ContainerBookFeatureCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView featureCategoryList) {
        super(bindingComponent, root, localFieldCount);
        this.featureCategoryList = featureCategoryList;
    }
    @NonNull
    public final RecyclerView featureCategoryList;
}
