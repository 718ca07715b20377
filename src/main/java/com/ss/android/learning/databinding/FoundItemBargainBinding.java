/*
 * Declares the bargain-card binding's one bound view, its three variables and the setters an
 * implementation must provide. The implementation reads the protected fields when it rebinds.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FoundItemBargainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout container;
    // variables
    @Bindable
    protected com.ss.android.learning.models.found.entities.BargainItem mBargainItem;
    @Bindable
    protected boolean mVisible;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * container comes from the implementation's view slots; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public FoundItemBargainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
    public abstract void setBargainItem(@Nullable com.ss.android.learning.models.found.entities.BargainItem BargainItem);
    public abstract void setVisible(boolean visible);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /** No observable field is registered, so no field change needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
