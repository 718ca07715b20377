package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the input alert dialog binding. It keeps six bound values for the subclass and exposes
 * inputEdit and confirmView directly, so callers can read the typed text without going through a
 * bound value.
 */
public abstract class CommonInputAlertDialogBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView confirmView;
    @Bindable
    protected String title;
    @Bindable
    protected String inputHint;
    @Bindable
    protected View.OnClickListener confirmClickListener;
    @Bindable
    protected String confirmText;
    @Bindable
    protected View.OnClickListener cancelClickListener;
    @Bindable
    protected String cancelText;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and both views are stored as given.
     */
    public CommonInputAlertDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , EditText inputEdit, TextView confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.confirmView = confirmView;
    }

    public abstract void setConfirmClickListener(@Nullable View.OnClickListener ConfirmClickListener);

    public abstract void setInputHint(@Nullable String inputHint);

    public abstract void setCancelClickListener(@Nullable View.OnClickListener CancelClickListener);

    public abstract void setCancelText(@Nullable String CancelText);

    public abstract void setTitle(@Nullable String title);
}
