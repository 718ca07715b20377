/*
 * Declares the views and the bindable title of the today price card. setTitle is left to the
 * generated subclass, which stores the title and refreshes the views.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FoundTodayPriceCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView priceRecyclerView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Holds the last value passed to setTitle. The subclass reads it during executeBindings.
     */
    @Bindable
    protected String title;

    public FoundTodayPriceCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView priceRecyclerView
            , android.widget.TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.priceRecyclerView = priceRecyclerView;
        this.titleView = titleView;
    }
    public abstract void setTitle(@Nullable String title);

}
