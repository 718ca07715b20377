/*
 * Declares the bindable state of a book-list subject item: a BookListAlbumItem, two nullable
 * Boolean flags and a click listener. The concrete subclass's setters write these protected fields
 * before requesting a rebind, and its executeBindings reads them.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.book.entities.BookListAlbumItem;

public abstract class ContainerBookListSubjectItemBinding extends ViewDataBinding {
    @Bindable
    protected BookListAlbumItem mItem;
    /**
     * Kept boxed so it can be null; the subclass reads it through safeUnbox, which turns null into
     * false.
     */
    @Bindable
    protected Boolean mPreSaleEmpty;
    @Bindable
    protected Boolean mHighlighted;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The count is passed straight to ViewDataBinding; the concrete subclass passes 0 because it
     * observes no fields.
     */
    public ContainerBookListSubjectItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setItem(@Nullable BookListAlbumItem item);
    public abstract void setPreSaleEmpty(@Nullable Boolean preSaleEmpty);
    public abstract void setHighlighted(@Nullable Boolean highlighted);

    /** No observable field is registered, so no field change needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
