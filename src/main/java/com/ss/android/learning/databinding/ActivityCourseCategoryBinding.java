/*
 * Declares the views of a course category screen as public final fields: a list, title bar, app
 * bar, divider, loading view and container. The constructor assigns each field once from the views
 * a subclass passes in.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.titlebar.TitleBar;

public abstract class ActivityCourseCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final FrameLayout container;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged; the views are stored as given, with
     * no checks.
     */
    public ActivityCourseCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TitleBar titleBar, AppBarLayout appBarLayout, View dividerView, LoadingView loadingView, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.appBarLayout = appBarLayout;
        this.dividerView = dividerView;
        this.loadingView = loadingView;
        this.container = container;
    }
}
