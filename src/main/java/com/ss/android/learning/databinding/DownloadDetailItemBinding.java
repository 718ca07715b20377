/*
 * Holds the bindable state of a downloaded-item row: position, count, item, checked flag and
 * adapter. DownloadDetailItemBindingImpl extends it, supplies the views and adds the remaining
 * setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.downloaded.DownloadedItemViewModel;
import com.ss.android.learning.containers.downloaded.views.DetailItemListAdapter;

public abstract class DownloadDetailItemBinding extends ViewDataBinding {

    @Bindable
    protected int position;
    @Bindable
    protected int count;
    @Bindable
    protected DownloadedItemViewModel item;

    @Bindable
    protected boolean checked;

    @Bindable
    protected DetailItemListAdapter adapter;

    /**
     * localFieldCount tells the base class how many observable fields the subclass may register;
     * the Impl passes 2.
     */
    public DownloadDetailItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAdapter(@Nullable DetailItemListAdapter viewModel);
}
