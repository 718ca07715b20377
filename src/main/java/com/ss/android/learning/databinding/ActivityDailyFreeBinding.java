/*
 * Abstract base for the daily free screen's binding. It holds five final view references that a
 * subclass resolves from the inflated layout and passes in through the constructor.
 * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields from
 * that count.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.titlebar.TitleBar;

public abstract class ActivityDailyFreeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;
  @NonNull
  public final RecyclerView dailyFreeList;
  @NonNull
  public final LoadingView dailyFreeLoading;
  @NonNull
  public final TitleBar dailyFreeTitleBar;
  @NonNull
  public final RefreshLayout refreshLayout;

  public ActivityDailyFreeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout content, RecyclerView dailyFreeList,
      LoadingView dailyFreeLoading, TitleBar dailyFreeTitleBar, RefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
    this.dailyFreeList = dailyFreeList;
    this.dailyFreeLoading = dailyFreeLoading;
    this.dailyFreeTitleBar = dailyFreeTitleBar;
    this.refreshLayout = refreshLayout;
  }
}
