/*
 * Holds the views of an e-book category page layout, a RecyclerView, a RefreshLayout, an
 * ImpressionFrameLayout and a LoadingView, as public final fields set once in the constructor,
 * plus a bindable title string.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;

public abstract class ContainerEbookCategoryPageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final ImpressionFrameLayout impressionLayout;

    @NonNull
    public final LoadingView loadingView;

    @Bindable
    protected String mTitle;

    public ContainerEbookCategoryPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                             RecyclerView categoryList,
                                             RefreshLayout refreshLayout,
                                             ImpressionFrameLayout impressionLayout,
                                             LoadingView loadingView) {
        // localFieldCount sizes the observable slots the base class keeps; the subclass passes how
        // many observables it registers.
        super(bindingComponent, root, localFieldCount);


        this.categoryList = categoryList;

        this.refreshLayout = refreshLayout;

        this.impressionLayout = impressionLayout;

        this.loadingView = loadingView;
    }
}
