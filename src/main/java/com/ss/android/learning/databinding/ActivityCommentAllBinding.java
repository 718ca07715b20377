/*
 * Declares the all-comments screen's binding: a proxy for the comment-list ViewStub, the refresh
 * layout and the scroll view as public final fields, plus two bindable variables, a click listener
 * and a nullable comment count. A concrete subclass builds these views from its bindings array and
 * implements both setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.UIScrollView;

public abstract class ActivityCommentAllBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ViewStubProxy commentStub;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final UIScrollView scrollView;
    // variables
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected Integer mCount;

    public ActivityCommentAllBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ViewStubProxy commentStub
        , RefreshLayout refreshLayout
        , UIScrollView scrollView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.commentStub = commentStub;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setCount(@Nullable Integer Count);

    @Nullable
    public Integer getCount() {
        return mCount;
    }
}
