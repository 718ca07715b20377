/*
 * Abstract binding that declares two bindable fields, an int count and a String date, for a
 * subclass to fill; the constructor only passes its arguments to ViewDataBinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlayHistoryDateBinding extends ViewDataBinding {
    @Bindable
    protected int mCount;
    @Bindable
    protected String mDate;
    public PlayHistoryDateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
