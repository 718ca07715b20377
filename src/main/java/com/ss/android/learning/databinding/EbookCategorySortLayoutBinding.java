/*
 * Declares the three sort-tab TextViews and two bindable inputs, a click listener and a nullable
 * Integer sort type, which a concrete class supplies through the abstract setters. The constructor
 * only stores the tab views once the ViewDataBinding base is built.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EbookCategorySortLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTab;
    @NonNull
    public final TextView secondTab;
    @NonNull
    public final TextView thirdTab;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Nullable; the implementation unboxes null to 0, which selects no tab.
     */
    @Bindable
    protected Integer mSortType;
    public EbookCategorySortLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView firstTab
        , TextView secondTab
        , TextView thirdTab
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSortType(@Nullable Integer sortType);

}
