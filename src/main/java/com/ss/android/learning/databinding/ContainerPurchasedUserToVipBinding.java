/*
 * Base binding for a layout whose root view takes a click listener; it keeps the listener as a
 * bindable field and leaves storing and applying it to ContainerPurchasedUserToVipBindingImpl.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the purchased-user-to-VIP entry, a single clickable image.
 */
public abstract class ContainerPurchasedUserToVipBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;

  public ContainerPurchasedUserToVipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
