/*
 * Abstract binding base for an item layout, holding four TextView and RelativeLayout references
 * plus a bindable CourseInfoEntity, and leaving setCourseInfo to a subclass that stores the value
 * and refreshes the views.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.ss.android.learning.models.course.entities.CourseInfoEntity;

public abstract class ItemReadingColumnListBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected CourseInfoEntity mCourseInfo;
    @NonNull
    public final TextView authorView;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Stores the four views the subclass resolves from its bindings array; localFieldCount goes
     * straight to ViewDataBinding.
     */
    public ItemReadingColumnListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView authorView
        , RelativeLayout itemLayout
        , TextView subtitleView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.authorView = authorView;
        this.itemLayout = itemLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    /**
     * ItemReadingColumnListBindingImpl implements this by assigning mCourseInfo, marking it dirty
     * and requesting a rebind.
     */
    public abstract void setCourseInfo(@Nullable CourseInfoEntity courseInfo);
}
