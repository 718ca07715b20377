/*
 * Base binding with public final fields for a loading view, a title bar and a content area held as
 * a ViewStubProxy, set once in the constructor, plus one bindable String column name whose setter
 * a subclass supplies.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.titlebar.TitleBar;

public abstract class ActivityReadingColumnBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected String mColumnName;
  @NonNull
  public final LoadingView loadingView;
  /**
   * Wraps a ViewStub, so the content view and any binding for it exist only after the stub is
   * inflated.
   */
  @NonNull
  public final ViewStubProxy contentStub;
  @NonNull
  public final TitleBar titleBar;

  public ActivityReadingColumnBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , LoadingView loadingView
      , ViewStubProxy contentStub
      , TitleBar titleBar
      ) {
    super(bindingComponent, root, localFieldCount);
    this.loadingView = loadingView;
    this.contentStub = contentStub;
    this.titleBar = titleBar;
  }
  public abstract void setColumnName(@Nullable String columnName);
}
