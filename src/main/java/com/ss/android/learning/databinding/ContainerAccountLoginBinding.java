/*
 * Abstract binding for the account login screen. It holds an included form binding and a container
 * LinearLayout, plus two @Bindable fields for the concrete class to fill through setPresenter and
 * setViewModel.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.login.LoginViewModel;

public abstract class ContainerAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final ContainerAccountLoginFormBinding form;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected LoginViewModel accountViewModel;

  @Bindable
  protected ProfileClickListener loginViewModel;

  public ContainerAccountLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ContainerAccountLoginFormBinding form, LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.form = form;
    // setContainedBinding registers the included form as a child of this binding, which assigning
    // the form field alone does not do.
    setContainedBinding(form);
    this.container = container;
  }

  public abstract void setPresenter(@Nullable ProfileClickListener loginViewModel);

  public abstract void setViewModel(@Nullable LoginViewModel accountViewModel);
}
