/*
 * Declares the base binding for the index top bar. It holds the three views as final fields, set
 * once in the constructor, and four bindable values (a border flag, a hint string and two click
 * listeners) that subclasses store through the abstract setters. The subclass decides which of
 * these values reach the views.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerIndexTopBarBinding extends ViewDataBinding {
    @Bindable
    protected boolean mShowBorder;
    @Bindable
    protected String mHint;
    @Bindable
    protected android.view.View.OnClickListener mTitleClickListener;
    @Bindable
    protected android.view.View.OnClickListener mIconClickListener;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    /**
     * The parameter order is root layout, title, icon, so callers must pass the title view before
     * the icon view.
     */
    public ContainerIndexTopBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView titleView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setTitleClickListener(@Nullable android.view.View.OnClickListener TitleClickListener);
    public abstract void setHint(@Nullable String Hint);
    public abstract void setShowBorder(boolean ShowBorder);
    public abstract void setIconClickListener(@Nullable android.view.View.OnClickListener IconClickListener);

}
