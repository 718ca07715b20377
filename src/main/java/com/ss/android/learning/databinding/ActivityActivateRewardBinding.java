/*
 * Abstract binding for the activate-reward layout that exposes its web view placeholder and
 * declares no bindable variables.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.ttwebview.TTWebViewPlaceholder;

public abstract class ActivityActivateRewardBinding extends ViewDataBinding {
    @NonNull
    public final TTWebViewPlaceholder webViewPlaceholder;

    /**
     * Subclasses supply the placeholder view found by mapBindings.
     */
    public ActivityActivateRewardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TTWebViewPlaceholder webViewPlaceholder2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webViewPlaceholder = webViewPlaceholder2;
    }
}
