/*
 * Abstract binding for a tabbed screen: it exposes the view pager, sliding tab layout and fake
 * status bar found in the layout, and holds four bindable variables for tab and page click
 * listeners, status-bar visibility and the selected page. A subclass implements the four setters
 * and decides which of them update views.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.learning.components.slidingTabLayout.SlidingTabLayout;
import com.ss.android.learning.components.statusBar.FakeStatusBar;

public abstract class SubscribeTabFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager fragmentViewPager;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final FakeStatusBar statusBar;
    /**
     * Values of layout variables are kept in these protected fields; the subclass assigns them in
     * its setters and reads them while binding.
     */
    @Bindable
    protected View.OnClickListener tabClickListener;
    @Bindable
    protected View.OnClickListener pageClickListener;
    @Bindable
    protected boolean statusBarVisible;
    @Bindable
    protected Integer selectedPage;
    /**
     * Takes views that the subclass has already cast from its bindings array, in the order pager,
     * tab layout, status bar.
     */
    public SubscribeTabFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ViewPager fragmentViewPager, SlidingTabLayout tabLayout, FakeStatusBar statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentViewPager = fragmentViewPager;
        this.tabLayout = tabLayout;
        this.statusBar = statusBar;
    }

    public abstract void setTabClickListener(@Nullable View.OnClickListener tabClickListener);

    public abstract void setSelectedPage(@Nullable Integer selectedPage);

    public abstract void setStatusBarVisible(boolean statusBarVisible);

    public abstract void setPageClickListener(@Nullable View.OnClickListener pageClickListener);
}
