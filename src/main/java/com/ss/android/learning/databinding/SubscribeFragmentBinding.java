/*
 * Holds the five views of the subscribe screen as public final fields: the content FrameLayout,
 * the title bar border, a LoadingView, a RefreshLayout and the RecyclerView list. The concrete
 * subclass resolves them from the inflated layout and passes them in through this constructor.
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

public abstract class SubscribeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final View titleBarBorder;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView subscribeList;

    /**
     * localFieldCount is forwarded to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    public SubscribeFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout contentContainer, View titleBarBorder, LoadingView loadingView
        , RefreshLayout refreshLayout, RecyclerView subscribeList) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.titleBarBorder = titleBarBorder;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.subscribeList = subscribeList;
    }
}
