/*
 * Declares the base binding for the login platforms layout. It holds a login view model and a
 * profile click listener as bindable fields, which subclasses store through the two abstract
 * setters; the constructor passes the number of observed local fields on to ViewDataBinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.login.LoginViewModel;

public abstract class ContainerLoginPlatformsBinding extends ViewDataBinding {
    @Bindable
    protected LoginViewModel viewModel;
    @Bindable
    protected ProfileClickListener presenter;

    public ContainerLoginPlatformsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);
    public abstract void setPresenter(@Nullable ProfileClickListener Presenter);

}
