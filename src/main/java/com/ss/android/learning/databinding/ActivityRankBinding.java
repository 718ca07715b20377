/*
 * Base binding that exposes a loading view, a recycler list, a refresh layout, a title bar and an
 * ImpressionLinearLayout as public final fields. A subclass constructor sets these fields once. It
 * also holds two bindable values, an Integer index and a String name, and leaves their setters for
 * a subclass to implement.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.titlebar.TitleBar;

public abstract class ActivityRankBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Integer mRankIndex;
  @Bindable
  protected String mRankName;
  @NonNull
  public final LoadingView loadingView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RefreshLayout refreshLayout;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final ImpressionLinearLayout impressionLayout;

  /**
   * localFieldCount goes to ViewDataBinding unchanged; the views are stored as passed, with no
   * null check.
   */
  public ActivityRankBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , LoadingView loadingView
      , RecyclerView recyclerView
      , RefreshLayout refreshLayout
      , TitleBar titleBar
      , ImpressionLinearLayout impressionLayout
      ) {
    super(bindingComponent, root, localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.impressionLayout = impressionLayout;
  }
  public abstract void setRankIndex(@Nullable Integer rankIndex);
  public abstract void setRankName(@Nullable String rankName);
}
