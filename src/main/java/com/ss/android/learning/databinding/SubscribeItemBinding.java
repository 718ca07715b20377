/*
 * Declares the views and bindable state for a purchase item row: a LinearLayout container and an
 * icon ImageView, plus a sold count, a PurchaseItemCallback, a PurchaseItemInfoEntity and a
 * ValueHolder for the selection flag. Concrete subclasses implement the abstract setters and
 * resolve the two views for this constructor.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;

public abstract class SubscribeItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @Bindable
    protected Integer mSoldCount;
    @Bindable
    protected PurchaseItemCallback mActionListener;
    @Bindable
    protected PurchaseItemInfoEntity mPurchaseItem;
    @Bindable
    protected ValueHolder<Boolean> mSelected;

    public SubscribeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
    }

    /**
     * The selection flag is wrapped in a ValueHolder, and null is accepted for it as for the other
     * setters.
     */
    public abstract void setSelected(@Nullable ValueHolder<Boolean> selected);

    public abstract void setActionListener(@Nullable PurchaseItemCallback actionListener);

    public abstract void setSoldCount(@Nullable Integer soldCount);

}
