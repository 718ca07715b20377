/*
 * Declares the bindable state of a simple alert dialog: a title, content, the text and click
 * listener of a negative and a positive action, and whether the content text can be selected. Only
 * positiveButton is exposed as a view. CommonAlertDialogBindingImpl implements the abstract
 * setters, storing each value in these protected fields before binding it.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommonAlertDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView positiveButton;
    @Bindable
    protected String title;
    @Bindable
    protected String content;
    @Bindable
    protected String negativeText;
    @Bindable
    protected View.OnClickListener negativeClickListener;
    @Bindable
    protected String positiveText;
    @Bindable
    protected View.OnClickListener positiveClickListener;
    @Bindable
    protected boolean contentSelectable;

    /**
     * CommonAlertDialogBindingImpl passes 0 for _localFieldCount, since none of these values is
     * observable, and takes positiveButton from its bindings array.
     */
    public CommonAlertDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView positiveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
    }

    /**
     * In CommonAlertDialogBindingImpl each setter stores into the matching field, sets one dirty
     * bit, notifies its id and requests a rebind.
     */
    public abstract void setNegativeClickListener(@Nullable View.OnClickListener NegativeClickListener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setContentSelectable(boolean ContentSelectable);

    public abstract void setPositiveClickListener(@Nullable View.OnClickListener PositiveClickListener);

    public abstract void setContent(@Nullable String content);

    public abstract void setNegativeText(@Nullable String NegativeText);

    public abstract void setPositiveText(@Nullable String PositiveText);
}
