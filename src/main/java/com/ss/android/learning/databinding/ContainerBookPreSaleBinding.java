/*
 * Abstract binding for a pre-sale book block: it holds the list view and title view taken from the
 * layout, plus a bindable bookSale whose setter a subclass implements.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.main.component.OverScrollRecycleView;
import com.ss.android.learning.models.book.entities.BookPreBookSale;

public abstract class ContainerBookPreSaleBinding extends ViewDataBinding {

    @NonNull
    public final OverScrollRecycleView saleList;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected BookPreBookSale bookSale;

    public ContainerBookPreSaleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , OverScrollRecycleView saleList
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saleList = saleList;
        this.titleView = titleView;
    }
    /**
     * ContainerBookPreSaleBindingImpl implements this by storing the value and requesting a rebind
     * that writes the title.
     */
    public abstract void setBookSale(@Nullable BookPreBookSale bookSale);
}
