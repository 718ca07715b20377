/*
 * Abstract binding for the e-book category layout. It holds final references to six views, the tab
 * strip, pager, fake status bar, loading view and two frame layouts, for callers to use directly.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.slidingTabLayout.SlidingTabLayout;
import com.ss.android.learning.components.statusBar.FakeStatusBar;
import com.ss.android.learning.containers.main.component.ViewPager;

public abstract class ActivityEbookCategoryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout ebookLayout;
    @NonNull
    public final SlidingTabLayout ebookTabIndex;
    @NonNull
    public final ViewPager ebookTabIndexPager;
    @NonNull
    public final FakeStatusBar fakeStatusBar;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final FrameLayout slideBarLayout;
    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields it
     * tracks. Each view is assigned once here and never changes for the life of the binding.
     */
    public ActivityEbookCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout ebookLayout
        , SlidingTabLayout ebookTabIndex
        , ViewPager ebookTabIndexPager
        , FakeStatusBar fakeStatusBar
        , LoadingView loadingView
        , FrameLayout slideBarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ebookLayout = ebookLayout;
        this.ebookTabIndex = ebookTabIndex;
        this.ebookTabIndexPager = ebookTabIndexPager;
        this.fakeStatusBar = fakeStatusBar;
        this.loadingView = loadingView;
        this.slideBarLayout = slideBarLayout;
    }
}
