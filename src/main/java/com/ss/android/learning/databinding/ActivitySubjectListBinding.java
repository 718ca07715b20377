/*
 * Holds the subject list screen's loading view, recycler view and title bar, which a subclass
 * passes in already resolved; it declares no bindable inputs.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.titlebar.TitleBar;

public abstract class ActivitySubjectListBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LoadingView loadingView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameter order is loading view, recycler view, title bar; the subclass passes slots 3, 2 and
   * 1 in that order.
   */
  public ActivitySubjectListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingView, RecyclerView recyclerView,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
