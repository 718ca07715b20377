/*
 * Declares the rank header binding's three views, its title and rank color variables, and the
 * setters an implementation must provide. The implementation reads the protected fields when it
 * binds.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FoundRankHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView subTitleText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView titleImage;
    // variables
    @Bindable
    protected java.lang.String mTitle;
    /**
     * Boxed, so it can be null; the implementation then paints a color resource instead.
     */
    @Bindable
    protected Integer mRankColor;

    /**
     * The three views come from the implementation's binding slots; localFieldCount goes unchanged
     * to ViewDataBinding.
     */
    public FoundRankHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout container
        , android.widget.TextView subTitleText
        , com.facebook.drawee.view.SimpleDraweeView titleImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.subTitleText = subTitleText;
        this.titleImage = titleImage;
    }
    public abstract void setTitle(@Nullable java.lang.String Title);
    public abstract void setRankColor(@Nullable Integer rankColor);

    /** No observable field is registered, so no field change needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
