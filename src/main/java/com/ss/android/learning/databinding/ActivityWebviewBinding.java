package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.statusBar.FakeStatusBar;
import com.ss.android.learning.components.titlebar.WebTitleBar;
import com.ss.android.ttwebview.TTWebViewPlaceholder;

/**
 * Base type for the web view screen. The views come from the subclass constructor and never change
 * after it.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {

    @NonNull

    public final FakeStatusBar statusBar;


    @NonNull

    public final WebTitleBar webTitleBar;


    @NonNull

    public final TTWebViewPlaceholder webViewPlaceholder;

    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
          , FakeStatusBar aStatusBar
          , WebTitleBar aWebTitleBar
          , TTWebViewPlaceholder aWebViewPlaceholder

        ) {
        super(bindingComponent, root, localFieldCount);
        this.statusBar = aStatusBar;
        this.webTitleBar = aWebTitleBar;
        this.webViewPlaceholder = aWebViewPlaceholder;
    }

    /**
     * Implemented by the subclass. It stores the value in the bindable field below and schedules a
     * rebind.
     */
    public abstract void setTitleBarVisible(boolean visible);

    public abstract void setStatusBarVisible(boolean visible);

    /**
     * Protected so that the subclass's setters and binding code can read and write them.
     */
    @Bindable
    protected boolean titleBarVisible;

    @Bindable
    protected boolean statusBarVisible;

    @Bindable
    protected float titleBarAlpha;


}
