/*
 * Exposes the reward reminder layout's TTWebViewPlaceholder as a public final field, which the
 * concrete binding's constructor sets once after resolving the views.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.ttwebview.TTWebViewPlaceholder;

public abstract class RewardAcquireRemindBinding extends ViewDataBinding {
    @NonNull
    public final TTWebViewPlaceholder webView;

    public RewardAcquireRemindBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TTWebViewPlaceholder webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
