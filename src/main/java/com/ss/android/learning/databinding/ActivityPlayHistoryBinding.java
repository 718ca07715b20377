/*
 * Abstract binding for the play-history layout. It holds final references to a content frame, the
 * history list, a loading view, a title bar and a refresh layout, and declares no bindable
 * variables or setters.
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

public abstract class ActivityPlayHistoryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final RecyclerView playHistoryList;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * Each view is stored once as given; the binding's localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    public ActivityPlayHistoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout contentLayout
        , RecyclerView playHistoryList
        , LoadingView loadingView
        , TitleBar titleBar
        , RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.playHistoryList = playHistoryList;
        this.loadingView = loadingView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
    }
}
