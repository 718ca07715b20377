/*
 * Declares the base for the category item binding: two @Bindable fields that the generated setters
 * write, abstract setters for them, and a container view passed in by the subclass constructor.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerCourseCategoryItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.ss.android.learning.models.category.models.CourseCategoryItem mCategoryItem;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Supplied by the subclass; in the implementation it is the view found by the text_layout id.
     */
    @NonNull
    public final LinearLayout container;

    public ContainerCourseCategoryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setCategoryItem(@Nullable com.ss.android.learning.models.category.models.CourseCategoryItem CategoryItem);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
