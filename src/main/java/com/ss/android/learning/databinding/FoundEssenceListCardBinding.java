/*
 * Exposes the views of an essence list card (its ConstraintLayout root, two title TextViews and a
 * ViewPager) as public final fields. They are set once in the constructor, after the
 * ViewDataBinding base is built. No bindable variables are declared.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FoundEssenceListCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView essenceTitle;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView titleText;
    public FoundEssenceListCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , TextView essenceTitle
        , ViewPager viewPager
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.essenceTitle = essenceTitle;
        this.viewPager = viewPager;
        this.titleText = titleText;
    }
}
