/*
 * Declares the binding surface of the auth-code confirm dialog: three view references handed in by
 * the generated subclass, and five @Bindable protected fields for the abstract setters to fill.
 * Callers work through this type, and the concrete class decides which view each value reaches.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;

public abstract class ContainerAccountLoginAuthCodeConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView resendView;

  @Bindable
  protected View.OnClickListener mCancelClickListener;

  @Bindable
  protected View.OnClickListener mConfirmClickListener;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected View.OnClickListener mResendClickListener;

  @Bindable
  protected BindableStringViewModel mViewModel;

  /**
   * localFieldCount is passed straight to ViewDataBinding and sets how many observable
   * registrations the subclass may use.
   */
  public ContainerAccountLoginAuthCodeConfirmDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image, EditText codeInput, TextView resendView) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.codeInput = codeInput;
    this.resendView = resendView;
  }

  public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);

  public abstract void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setResendClickListener(@Nullable View.OnClickListener resendClickListener);

  public abstract void setViewModel(@Nullable BindableStringViewModel viewModel);
}
