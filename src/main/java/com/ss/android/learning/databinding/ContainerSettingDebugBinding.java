/*
 * Declares the abstract base for the debug settings container binding. It keeps the layout's
 * RecyclerView in a final public field that the constructor sets once, and otherwise passes its
 * arguments through to ViewDataBinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerSettingDebugBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ContainerSettingDebugBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
