/*
 * Abstract binding for one pre-sale book item: it keeps the titleView reference and four bindable
 * inputs. ContainerBookPreSaleItemBindingImpl implements the setters by setting dirty bits and
 * requesting a rebind.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.book.entities.BookPreBookSaleItem;

public abstract class ContainerBookPreSaleItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @Bindable
    protected BookPreBookSaleItem bookItem;
    /**
     * firstItem and lastItem are boxed, so they may be null; the implementation unboxes null as
     * false.
     */
    @Bindable
    protected Boolean firstItem;
    /**
     * Applied to the root layout of the row by the implementation.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected Boolean lastItem;

    public ContainerBookPreSaleItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setBookItem(@Nullable BookPreBookSaleItem bookItem);
    public abstract void setFirstItem(@Nullable Boolean firstItem);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setLastItem(@Nullable Boolean lastItem);
}
