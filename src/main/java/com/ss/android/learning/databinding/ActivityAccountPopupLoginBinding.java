/*
 * Abstract binding for the popup login layout, holding the bindable loginHandler that subclasses
 * store and wire to a view through setLoginHandler.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;

public abstract class ActivityAccountPopupLoginBinding extends ViewDataBinding {
    @Bindable
    protected ProfileClickListener loginHandler;

    public abstract void setLoginHandler(@Nullable ProfileClickListener handler);

    /**
     * Passes the binding component, root view and count of observed local fields straight to
     * ViewDataBinding.
     */
    public ActivityAccountPopupLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
