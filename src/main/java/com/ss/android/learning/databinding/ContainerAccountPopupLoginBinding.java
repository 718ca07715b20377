/*
 * Declares the popup login binding. It exposes the included login form binding and holds a
 * ProfileClickListener handler and a LoginViewModel presenter as bindable fields, whose setters a
 * subclass supplies.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.login.LoginViewModel;

public abstract class ContainerAccountPopupLoginBinding extends ViewDataBinding {
  @Bindable
  protected ProfileClickListener handler;

  @Bindable
  protected LoginViewModel presenter;

  @NonNull
  public final ContainerAccountLoginFormBinding loginForm;

  public ContainerAccountPopupLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ContainerAccountLoginFormBinding loginForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginForm = loginForm;
    // Registering the form as a contained binding makes it a child of this binding.
    setContainedBinding(this.loginForm);
  }

  public abstract void setHandler(@Nullable ProfileClickListener handler);
  public abstract void setPresenter(@Nullable LoginViewModel presenter);
}
