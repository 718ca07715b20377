/*
 * Holds a cover image view and two text views for one course row, plus a bindable
 * CourseInfoEntity. The concrete subclass passes the views into the constructor and implements
 * setCourseInfo, which supplies the data shown in them.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;

public abstract class ItemReadingColumnCourseBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected CourseInfoEntity mCourseInfo;

    public ItemReadingColumnCourseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView coverImage
        , TextView titleText
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Any concrete subclass decides how the course info reaches the cover, title and subtitle
     * views; the value may be null.
     */
    public abstract void setCourseInfo(@Nullable com.ss.android.learning.models.course.entities.CourseInfoEntity courseInfo);
}
