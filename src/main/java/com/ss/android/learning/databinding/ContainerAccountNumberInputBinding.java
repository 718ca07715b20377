/*
 * Abstract base for the number-input layout's binding; it only passes the component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerAccountNumberInputBinding extends ViewDataBinding {
  public ContainerAccountNumberInputBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
