/*
 * Declares the challenge-list screen's binding: the content container and title bar as public
 * final views set once in the constructor, plus a bindable title that a concrete subclass stores
 * and applies through setTitle.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.titlebar.TitleBar;

public abstract class ActivityChallengeListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TitleBar titleBar;
    // variables
    @Bindable
    protected String mTitle;

    /**
     * The subclass passes the views it pulled from its bindings array; root and localFieldCount go
     * straight to the parent.
     */
    public ActivityChallengeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout contentLayout
        , TitleBar titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
    }
    public abstract void setTitle(@Nullable String Title);
}
