/*
 * Abstract base for a layout bound to one bindable string, mText, which the implementation class
 * writes into its text view.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DailyFreeDateBinding extends ViewDataBinding {
    @Bindable
    protected String mText;

    public DailyFreeDateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
