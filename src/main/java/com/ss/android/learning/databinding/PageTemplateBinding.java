/*
 * Abstract binding for a page template. It exposes five views: a refresh layout, a scrollable
 * recycler view, a title bar border, a loading view and a background view. The constructor only
 * stores them in the final fields.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.simpleSectionList.ScrollGettableRecyclerView;

public abstract class PageTemplateBinding extends ViewDataBinding {
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final ScrollGettableRecyclerView recyclerView;
    @NonNull
    public final View titleBarBorder;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final View backgroundView;
    /**
     * The parameters list and border are stored as recyclerView and titleBarBorder.
     */
    public PageTemplateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  RefreshLayout refreshLayout, ScrollGettableRecyclerView list, View border,
                                  LoadingView loadingView, View backgroundView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = list;
        this.titleBarBorder = border;
        this.loadingView = loadingView;
        this.backgroundView = backgroundView;
    }
}
