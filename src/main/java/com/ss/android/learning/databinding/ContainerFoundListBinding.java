/*
 * Declares the binding for a found-list container: a refresh layout and a RecyclerView inside an
 * impression frame, plus empty, loading and overlay views and a content frame. All of these are
 * handed in by the constructor and exposed as final fields. The boolean mHidden is the only
 * bindable input, and no setter for it is declared here.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;

public abstract class ContainerFoundListBinding extends ViewDataBinding {
    /**
     * Holds the hidden state for the binding; as a Java boolean it starts as false.
     */
    @Bindable
    protected boolean mHidden;

    public ContainerFoundListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View emptyView, ImpressionFrameLayout impressionLayout, RecyclerView recyclerView, LoadingView loadingView, RefreshLayout refreshLayout, FrameLayout contentFrame, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.impressionLayout = impressionLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
        this.overlayView = overlayView;
    }

    @NonNull
    public final View emptyView;
    @NonNull
    public final ImpressionFrameLayout impressionLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final View overlayView;

}
