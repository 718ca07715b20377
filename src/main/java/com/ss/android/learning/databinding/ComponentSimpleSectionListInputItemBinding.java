/*
 * Base binding for an input row of a sectioned list. It holds the bindable list view model and the
 * row position, and it leaves their setters to the subclass, which registers the model and maps it
 * onto the row's views.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel;

public abstract class ComponentSimpleSectionListInputItemBinding extends ViewDataBinding {
    @Bindable
    protected SimpleSectionListViewModel viewModel;
    @Bindable
    protected int position;

    public ComponentSimpleSectionListInputItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SimpleSectionListViewModel viewModel);

    public abstract void setPosition(int position);
}
