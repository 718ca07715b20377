package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;

public abstract class ContainerAccountLabelEditTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelView;

    @NonNull
    public final EditText inputView;

    @Bindable
    protected BindableStringViewModel viewModel;

    @Bindable
    protected String hint;

    @Bindable
    protected String text;

    @Bindable
    protected Integer iconResId;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected Integer textColor;

    /**
     * localFieldCount is the number of observable fields the subclass watches. labelView and
     * inputView are taken from the inflated layout.
     */
    public ContainerAccountLabelEditTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView labelView, EditText inputView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.inputView = inputView;
    }
}
