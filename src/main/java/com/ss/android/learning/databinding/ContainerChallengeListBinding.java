/*
 * Declares the views and the bindable refreshing flag of a challenge list screen: list, content
 * frame, app bar, indicator view, loading view and refresh layout. A subclass supplies the views
 * and implements setRefreshing.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;

public abstract class ContainerChallengeListBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RefreshLayout refreshLayout;
  /**
   * Bindable state that setRefreshing stores and the subclass reads when rebinding.
   */
  @Bindable
  protected boolean refreshing;
  @NonNull
  public final RecyclerView challengeList;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final AppBarLayout appBarLayout;
  /**
   * Every public view is final and set once in the constructor, so callers can use them without
   * waiting for a binding pass.
   */
  @NonNull
  public final View scrollIndicator;

  public ContainerChallengeListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView challengeList
        , FrameLayout contentLayout
        , AppBarLayout appBarLayout
        , View titleBarBorder
        , LoadingView loadingView
        , RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.challengeList = challengeList;
        this.contentLayout = contentLayout;
        this.appBarLayout = appBarLayout;
        // The view passed in as titleBarBorder is exposed under the name scrollIndicator.
        this.scrollIndicator = titleBarBorder;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
    }

  public abstract void setRefreshing(boolean refreshing);

}
