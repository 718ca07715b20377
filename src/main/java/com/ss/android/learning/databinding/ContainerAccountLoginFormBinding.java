/*
 * Declares the form binding the login container drives: it exposes the form's four views and three
 * bindable variables (view model, presenter and a loading flag). The container sets all three
 * through the abstract setters during its executeBindings, then runs the form's bindings.
 */
package com.ss.android.learning.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerAccountLoginFormBinding extends ViewDataBinding {

    @Bindable
    protected com.ss.android.learning.containers.account.login.LoginViewModel mViewModel;
    @Bindable
    protected com.ss.android.learning.containers.account.interfaces.ProfileClickListener mPresenter;
    /**
     * The container sets this to true on a full rebind.
     */
    @Bindable
    protected boolean mLoading;

    @NonNull
    public final com.ss.android.learning.containers.account.views.NumberInputGroup numberInputGroup;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;


    /**
     * localFieldCount is passed to the base class to size its observed-field tracking; the four
     * views are stored as given.
     */
    public ContainerAccountLoginFormBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , com.ss.android.learning.containers.account.views.NumberInputGroup numberInputGroup
        , android.widget.EditText passwordInput
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.numberInputGroup = numberInputGroup;
        this.passwordInput = passwordInput;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Concrete subclasses decide how these values reach the form views.
     */
    public abstract void setViewModel(@Nullable com.ss.android.learning.containers.account.login.LoginViewModel viewModel);

    public abstract void setPresenter(@Nullable com.ss.android.learning.containers.account.interfaces.ProfileClickListener presenter);

    public abstract void setLoading(boolean loading);

}
