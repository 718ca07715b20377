/*
 * Base binding for a plain row of a sectioned list. It holds the bindable list view model and the
 * row position in protected fields, and it leaves their setters to a subclass, which decides how
 * these values reach the row's views.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel;

public abstract class ComponentSimpleSectionListItemBinding extends ViewDataBinding {
    @Bindable
    protected SimpleSectionListViewModel mViewModel;
    @Bindable
    protected int mPosition;

    public ComponentSimpleSectionListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SimpleSectionListViewModel viewModel);

    public abstract void setPosition(int position);
}
