/*
 * Abstract base for the downloading screen's binding. It keeps the list and title bar views and
 * three @Bindable values: a loading flag and left and right click listeners. The setters are left
 * abstract for a subclass. There are no getters, so the stored values are reachable only from
 * subclasses and this package.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.components.titlebar.TitleBar;

public abstract class ActivityDownloadingBinding extends ViewDataBinding {
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected View.OnClickListener mOnLeftClickListener;
    @Bindable
    protected View.OnClickListener mOnRightClickListener;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final TitleBar titleBar;

  public ActivityDownloadingBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView list, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.list = list;
    this.titleBar = titleBar;
  }

  /**
   * Both click listener setters are nullable, so passing null removes a listener.
   */
  public abstract void setOnLeftClickListener(@Nullable View.OnClickListener onLeftClickListener);

  public abstract void setLoading(boolean loading);

  public abstract void setOnRightClickListener(@Nullable View.OnClickListener onRightClickListener);

  /** No observable field is registered, so no field change needs a rebind. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
