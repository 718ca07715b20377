/*
 * Abstract binding base exposing a single titleView and holding two bindable values, an Integer
 * count and a CategoryItem, which ItemReadingColumnMenuBindingImpl assigns through its setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.ss.android.learning.containers.readingitem.model.CategoryItem;

public abstract class ItemReadingColumnMenuBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected Integer mCount;
    @Bindable
    protected CategoryItem mMenuItem;
    @NonNull
    public final TextView titleView;
    /**
     * Stores titleView and forwards localFieldCount, which the subclass sets to 2.
     */
    public ItemReadingColumnMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
