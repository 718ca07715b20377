/*
 * Declares the two bindable values of a comment input row, a click listener and button text, for a
 * subclass to bind.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerCommentInputViewBinding extends ViewDataBinding {

  @Bindable
  protected View.OnClickListener clickListener;
  @Bindable
  protected String buttonText;

  public ContainerCommentInputViewBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }

  /**
   * Both setters accept null; the implementation stores the value and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setButtonText(@Nullable String buttonText);

}
