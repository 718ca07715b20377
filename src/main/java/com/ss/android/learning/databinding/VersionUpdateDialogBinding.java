/*
 * Declares a binding for a version update dialog with two bindable values, a title string and a
 * click listener, whose setters a subclass must implement; it declares no view fields of its own.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VersionUpdateDialogBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    @Bindable
    protected View.OnClickListener mClickListener;

    public VersionUpdateDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
