/*
 * Abstract binding base that holds a label TextView and an input EditText, plus seven @Bindable
 * values from a view model to colors and a click listener, for a subclass to bind to those views.
 */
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
    public final TextView mLabelView;

    @NonNull
    public final EditText mInputView;

    @Bindable
    protected BindableStringViewModel mViewModel;

    @Bindable
    protected String mText;

    @Bindable
    protected String mHint;

    @Bindable
    protected Integer mIconResId;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected Boolean mEnabled;

    @Bindable
    protected Integer mTextColor;

    /**
     * Passes localFieldCount through to ViewDataBinding, and stores the two views taken from the
     * inflated layout for direct access.
     */
    public ContainerAccountLabelEditTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView mLabelView, EditText mInputView) {
        super(bindingComponent, root, localFieldCount);
        this.mLabelView = mLabelView;
        this.mInputView = mInputView;
    }
}
