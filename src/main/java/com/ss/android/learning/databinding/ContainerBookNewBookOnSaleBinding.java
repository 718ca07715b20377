/*
 * Declares the views and bindable state of a container for new books on sale: a header TextView, a
 * title TextView and a RecyclerView, plus a BookNewBookOnSale and a click listener. The concrete
 * subclass passes the mapped views into this constructor and implements the two setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.models.book.entities.BookNewBookOnSale;

public abstract class ContainerBookNewBookOnSaleBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor from whatever view the subclass passes.
     */
    @NonNull
    public final TextView headerView;
    @NonNull
    public final RecyclerView bookList;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected BookNewBookOnSale mBook;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The subclass passes 0 for the field count, along with the views it pulled from its bindings
     * array.
     */
    public ContainerBookNewBookOnSaleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView headerView
        , RecyclerView bookList
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.bookList = bookList;
        this.titleView = titleView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setBook(@Nullable BookNewBookOnSale book);

    /** No observable field is registered, so no field change needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
