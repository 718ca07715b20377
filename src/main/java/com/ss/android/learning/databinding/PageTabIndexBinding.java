/*
 * Abstract binding for a tab index page. It holds four bindable inputs: an expanded state, tab and
 * more click listeners, and a title. It also holds three child references: an included top bar
 * binding, a proxy for a feed ViewStub and a RelativeLayout container. Subclasses implement the
 * four setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class PageTabIndexBinding extends ViewDataBinding {
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected View.OnClickListener mTabClickListener;
    @Bindable
    protected View.OnClickListener mMoreClickListener;
    @Bindable
    protected String mTitle;
    @NonNull
    public final ContainerIndexTopBarBinding topBar;
    @NonNull
    public final ViewStubProxy feedStub;
    @NonNull
    public final RelativeLayout container;

    public PageTabIndexBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ContainerIndexTopBarBinding topBar,ViewStubProxy feedStub,RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
        // Registers the included top bar binding as a child of this binding, so the two are
        // handled together.
        setContainedBinding(this.topBar);
        this.feedStub = feedStub;
        this.container = container;
    }
    public abstract void setTabClickListener(@Nullable android.view.View.OnClickListener tabClickListener);
    public abstract void setTitle(@Nullable String title);
    public abstract void setExpanded(boolean expanded);
    public abstract void setMoreClickListener(@Nullable android.view.View.OnClickListener moreClickListener);

}
