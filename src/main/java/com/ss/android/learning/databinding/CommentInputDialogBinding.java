/*
 * Abstract data-binding base for a comment input layout. It exposes the layout's EditText and
 * holds two bindable fields, a CommentInputData and a click listener, whose setters each subclass
 * implements.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.commentinput.CommentInputData;

public abstract class CommentInputDialogBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    @Bindable
    protected CommentInputData viewModel;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Stores the EditText view passed in by the subclass, next to the root and field count kept by
     * ViewDataBinding.
     */
    public CommentInputDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    public abstract void setCommentInputViewModel(@Nullable CommentInputData CommentInputViewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

}
