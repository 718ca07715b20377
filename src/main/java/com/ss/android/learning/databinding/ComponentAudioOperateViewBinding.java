/*
 * Abstract base for the audio operate binding. It holds the ImageView and TextView found in the
 * layout, plus the bindable mPosition and audioText, and leaves setAudioText to the subclass,
 * which decides how the text reaches the views.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentAudioOperateViewBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected int mPosition;
    @Bindable
    protected String audioText;


    /**
     * Stores the two views that the subclass picks out of its bindings array.
     */
    public ComponentAudioOperateViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
    public abstract void setAudioText(@Nullable java.lang.String audioText);
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;
}
