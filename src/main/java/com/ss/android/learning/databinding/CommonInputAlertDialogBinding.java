/*
 * Declares the views and bindable values of an input alert dialog. The views are an EditText for
 * the entry and a TextView for cancelling. The values are texts for the hint, the input and the
 * two actions, plus a click listener for each action. The setters are abstract, so an implementing
 * class decides how each value reaches the views.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommonInputAlertDialogBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView cancelButton;
    @Bindable
    protected String cancelText2;
    @Bindable
    protected String hintText;
    @Bindable
    protected View.OnClickListener confirmClickListener;
    @Bindable
    protected String inputText;
    @Bindable
    protected View.OnClickListener cancelClickListener;
    @Bindable
    protected String confirmText2;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, and the two views are kept as final
     * public fields for callers to reach directly.
     */
    public CommonInputAlertDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , EditText inputField, TextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.cancelButton = cancelButton;
    }

    /**
     * Abstract: an implementing class stores the value and binds it.
     */
    public abstract void setConfirmClickListener(@Nullable View.OnClickListener ConfirmClickListener);

    public abstract void setInputHint(@Nullable String inputHint);

    public abstract void setCancelClickListener(@Nullable View.OnClickListener CancelClickListener);

    public abstract void setCancelText(@Nullable String CancelText);

    public abstract void setTitle(@Nullable String title);
}
