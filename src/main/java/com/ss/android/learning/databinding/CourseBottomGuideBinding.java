/*
 * Declares the views and bindable inputs of the course bottom guide layout. The constructor
 * supplies a tip TextView and an icon ImageView, and subclasses receive a position, a course, a
 * course item and VIP info through the abstract setters. The @Bindable fields are protected so the
 * implementing class can store into them and read them while binding. The views are public and
 * final for direct access.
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

import com.ss.android.learning.models.account.entities.VipListInfoEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

public abstract class CourseBottomGuideBinding extends ViewDataBinding {

    @NonNull
    public final TextView tipView;
    @Bindable
    protected int position;
    @Bindable
    protected CourseInfoEntity courseInfo;
    @Bindable
    protected CourseItemInfoEntity courseItem;
    @NonNull
    public final ImageView iconView;
    @Bindable
    protected VipListInfoEntity vipInfo;

    public CourseBottomGuideBinding(DataBindingComponent dataBindingComponent, View view, int i, TextView tipView, ImageView iconView) {
        super(dataBindingComponent, view, i);
        this.tipView = tipView;
        this.iconView = iconView;
    }

    public abstract void setPosition(int position);

    public abstract void setCourseInfo(@Nullable CourseInfoEntity courseInfo);

    public abstract void setCourseItem(@Nullable CourseItemInfoEntity courseItem);

    public abstract void setVipInfo(@Nullable VipListInfoEntity vipInfo);

}
