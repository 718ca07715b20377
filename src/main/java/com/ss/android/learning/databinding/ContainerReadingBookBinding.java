/*
 * Exposes the views of the reading-book list container (the book RecyclerView, a title-bar border
 * view, a LoadingView, a RefreshLayout and a FrameLayout) as public final fields, plus a bindable
 * click listener. ContainerReadingBookBindingImpl passes the views in from the inflated layout and
 * implements setClickListener.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;

/**
 * Binding for the reading book list container.
 */
public abstract class ContainerReadingBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final View titlebarBorder;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rooterLayout;
  /**
   * Stored and marked dirty by the subclass's setClickListener; its image view reads it during
   * executeBindings.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  public ContainerReadingBookBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     RecyclerView bookList, View titlebarBorder, LoadingView loadingView,
                                     RefreshLayout refreshLayout, FrameLayout rooterLayout) {
    super(bindingComponent, root, localFieldCount);
    this.bookList = bookList;
    this.titlebarBorder = titlebarBorder;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.rooterLayout = rooterLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
