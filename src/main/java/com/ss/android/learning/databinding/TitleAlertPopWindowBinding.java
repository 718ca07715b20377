/*
 * Declares the binding for a title alert pop-up layout, holding only its content TextView, which a
 * subclass such as TitleAlertPopWindowBindingImpl passes in at construction.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleAlertPopWindowBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;


    public TitleAlertPopWindowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }
}
