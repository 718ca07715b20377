/*
 * Abstract data-binding class for the article screen. It holds final references to the screen's
 * views and four bindable state fields for loading, refreshing, share visibility and page state,
 * whose setters subclasses implement. The constructor only stores each view it receives from the
 * subclass and changes none of them.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ss.android.learning.components.commentbar.CommentBarView;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.statusBar.FakeStatusBar;
import com.ss.android.learning.components.titlebar.ShareTitleBar;
import com.ss.android.ttwebview.TTWebViewPlaceholder;

public abstract class ActivityArticleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final CommentBarView commentBar;
    /**
     * These bindable fields change only through the abstract setters below; each subclass chooses
     * how they map onto views.
     */
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected boolean mRefreshing;
    @Bindable
    protected boolean mShareVisible;
    @NonNull
    public final LoadingView loadingView;
    @Bindable
    protected int mPageState;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final View rootView;
    @NonNull
    public final UIScrollView scrollView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final FakeStatusBar statusBar;
    @NonNull
    public final ShareTitleBar titleBar;
    /**
     * A ViewStubProxy rather than a plain view, since the stub's layout may not be inflated yet
     * when the binding is built.
     */
    @NonNull
    public final ViewStubProxy viewStub;
    @NonNull
    public final TTWebViewPlaceholder webViewPlaceholder;

    public abstract void setLoading(boolean loading);

    public abstract void setPageState(int pageState2);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setShareVisible(boolean shareVisible);

    /**
     * Arguments are assigned to fields by name in the order the subclass passes them, so that call
     * must keep the same parameter order.
     */
    public ActivityArticleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View rootView2, ViewStubProxy viewStub2, LoadingView loadingView2, FrameLayout containerLayout2, RefreshLayout refreshLayout2, UIScrollView scrollView2, ShareTitleBar titleBar2, TTWebViewPlaceholder webViewPlaceholder2, CommentBarView commentBar2, TextView statusText2, FakeStatusBar statusBar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView2;
        this.viewStub = viewStub2;
        this.loadingView = loadingView2;
        this.containerLayout = containerLayout2;
        this.refreshLayout = refreshLayout2;
        this.scrollView = scrollView2;
        this.titleBar = titleBar2;
        this.webViewPlaceholder = webViewPlaceholder2;
        this.commentBar = commentBar2;
        this.statusText = statusText2;
        this.statusBar = statusBar2;
    }

    /**
     * The only getter here; returns mPageState as last stored by a subclass, or 0 if none has
     * stored one.
     */
    public int getPageState() {
        return this.mPageState;
    }
}
