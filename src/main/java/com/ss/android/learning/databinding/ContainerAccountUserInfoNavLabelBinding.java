/*
 * Declares a label binding with one TextView and two bindable strings, value and label. Its
 * abstract setters are what the nav binding calls to fill in each count and its caption; the
 * implementation decides how they reach the text.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ContainerAccountUserInfoNavLabelBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    @Bindable
    protected String value;
    @Bindable
    protected String label;

    public ContainerAccountUserInfoNavLabelBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setValue(@Nullable java.lang.String value);

    public abstract void setLabel(@Nullable java.lang.String label);
}
