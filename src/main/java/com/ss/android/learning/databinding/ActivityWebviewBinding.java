/*
 * Abstract binding for a web page screen that holds a status bar, a web title bar and a web view
 * placeholder passed in by a concrete subclass, and declares bindable title bar and status bar
 * visibility variables that the subclass must implement.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.statusBar.FakeStatusBar;
import com.ss.android.learning.components.titlebar.WebTitleBar;
import com.ss.android.ttwebview.TTWebViewPlaceholder;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

    @NonNull

    public final FakeStatusBar mStatusBar;


    @NonNull

    public final WebTitleBar mWebTitleBar;


    @NonNull

    public final TTWebViewPlaceholder webViewPlaceholder;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged; the three views are only stored.
     */
    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
          , FakeStatusBar mStatusBar
          , WebTitleBar mWebTitleBar
          , TTWebViewPlaceholder aWebViewPlaceholder

        ) {
        super(bindingComponent, root, localFieldCount);
        this.mStatusBar = mStatusBar;
        this.mWebTitleBar = mWebTitleBar;
        this.webViewPlaceholder = aWebViewPlaceholder;
    }

    public abstract void setTitleBarVisible(boolean visible);

    public abstract void setStatusBarVisible(boolean visible);

    /**
     * Bindable state behind the two setters; mFraction has no setter declared here.
     */
    @Bindable
    protected boolean mTitleBarVisible;

    @Bindable
    protected boolean mStatusBarVisible;

    @Bindable
    protected float mFraction;


}
