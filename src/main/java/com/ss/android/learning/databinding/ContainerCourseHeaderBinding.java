/*
 * Declares the data-binding contract for a course header with two bindable values, a course info
 * entity and a discount flag. Each value is changed through an abstract setter that the concrete
 * binding implements to store it and schedule a rebind.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.course.entities.CourseInfoEntity;

public abstract class ContainerCourseHeaderBinding extends ViewDataBinding {
    @Bindable
    protected CourseInfoEntity mCourseInfo;
    @Bindable
    protected boolean mDiscount;

    public ContainerCourseHeaderBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCourseInfo(@Nullable CourseInfoEntity courseInfo);

    public abstract void setDiscount(boolean discount);

}
