/*
 * Declares the views and bindable state of a single new-book-on-sale item: a root LinearLayout,
 * the item, a click listener and two nullable Boolean display flags. A concrete subclass supplies
 * the root layout through the constructor and implements the setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.book.entities.BookNewBookOnSaleItem;

public abstract class ContainerBookNewBookOnSaleItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    protected BookNewBookOnSaleItem mItem;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Boxed, so null is allowed; no setter for this flag or for mShowDivider is declared in this
     * class.
     */
    @Bindable
    protected Boolean mShowBadge;
    @Bindable
    protected Boolean mShowDivider;

    public ContainerBookNewBookOnSaleItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setItem(@Nullable BookNewBookOnSaleItem item);
}
