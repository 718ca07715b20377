/*
 * Abstract base binding for a reading-detail column layout. It holds final references to five
 * views, two RelativeLayouts, two RecyclerViews and a LoadingView, which a subclass resolves from
 * the inflated root and passes in. It declares no bindable variables.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.components.loadingView.LoadingView;

public abstract class PresenterReadingDetailColumnBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout frameLayout;
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingView listLoadingView;
  @NonNull
  public final RecyclerView menuList;
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * localFieldCount goes straight to ViewDataBinding; the Impl subclass passes 0 because it
   * observes nothing.
   */
  public PresenterReadingDetailColumnBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , RelativeLayout frameLayout
    , RecyclerView listView
    , LoadingView listLoadingView
    , RecyclerView menuList
    , RelativeLayout contentLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.listView = listView;
    this.listLoadingView = listLoadingView;
    this.menuList = menuList;
    this.contentLayout = contentLayout;
  }


}
