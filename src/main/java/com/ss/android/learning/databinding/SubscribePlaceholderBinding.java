/*
 * Abstract binding for a placeholder layout whose only bound view is a TextView, exposed as
 * placeholderText. It declares no layout variables; SubscribePlaceholderBindingImpl supplies the
 * view and the bind cycle.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SubscribePlaceholderBinding extends ViewDataBinding {
    @NonNull
    public final TextView placeholderText;

    public SubscribePlaceholderBinding(DataBindingComponent _bindingComponent, View _root,
                                          int _localFieldCount
        , TextView placeholderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderText = placeholderText;
    }
}
