/*
 * Declares the abstract binding type for the open-screen login layout. It holds the five public
 * view references used by callers and three bindable handler and view-model fields; a concrete
 * subclass fills these in and implements the setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.account.login.LoginViewModel;
import com.ss.android.learning.containers.account.interfaces.DualClickListener;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.views.LoginEditText;

public abstract class ContainerOpenScreenLoginBinding extends ViewDataBinding {
  @NonNull
  public final LoginEditText accountInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView visibilityIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView warnText;

  /**
   * These fields are written only through the abstract setters below. The subclass's
   * executeBindings reads them to wire listeners and view models.
   */
  @Bindable
  protected ProfileClickListener platformHandler;

  @Bindable
  protected LoginViewModel loginViewModel;

  @Bindable
  protected DualClickListener agreementHandler;

  /**
   * The local field count and views are passed in by the subclass constructor from its mapped
   * binding slots. The fields are final, so the view references never change after construction.
   */
  public ContainerOpenScreenLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LoginEditText accountInput, ImageView clearIcon,
      ImageView visibilityIcon, RelativeLayout rootLayout, TextView warnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.clearIcon = clearIcon;
    this.visibilityIcon = visibilityIcon;
    this.rootLayout = rootLayout;
    this.warnText = warnText;
  }

  /**
   * Each implementation stores its value, marks a dirty bit and requests a rebind. A null value
   * removes whatever the old one had wired.
   */
  public abstract void setPlatformHandler(@Nullable ProfileClickListener platformHandler);

  public abstract void setAgreementHandler(@Nullable DualClickListener agreementHandler);

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);
}
