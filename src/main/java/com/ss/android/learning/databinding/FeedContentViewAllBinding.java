/*
 * Holds the views of a list screen (title bar, content frame, refresh layout, recycler list and
 * loading view) as public final fields, so callers can reach them directly. The constructor passes
 * the root and local field count up to ViewDataBinding and stores each view it receives. The
 * layout declares no bindable variables or setters.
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

public abstract class FeedContentViewAllBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final RecyclerView feedList;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final RefreshLayout refreshLayout;
    public FeedContentViewAllBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout contentLayout
        , RecyclerView feedList
        , LoadingView loadingView
        , TitleBar titleBar
        , RefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.feedList = feedList;
        this.loadingView = loadingView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
    }
}
