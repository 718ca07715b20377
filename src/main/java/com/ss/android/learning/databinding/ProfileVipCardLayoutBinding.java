/*
 * Abstract base binding for a profile VIP card layout, holding final references to the root
 * RelativeLayout and a plain View named transparentBlock, both passed in by a subclass.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileVipCardLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final View transparentBlock;

  public ProfileVipCardLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , RelativeLayout rootLayout
    , View transparentBlock
  ) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.transparentBlock = transparentBlock;
  }
}
