/*
 * Declares the binding for a free-course column card. The cover image, course RecyclerView, header
 * guideline, title text and action text are exposed as final fields. The course entity and two
 * click listeners are the bindable inputs, and the Impl class implements their abstract setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.models.index.entities.FeedFreeCourseEntity;

public abstract class ContainerFeedFreeColumnCourseBinding extends ViewDataBinding {
    @Bindable
    protected FeedFreeCourseEntity mCourse;
    @Bindable
    protected View.OnClickListener mItemClickHandler;
    @Bindable
    protected View.OnClickListener mFooterClickHandler;

    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final RecyclerView courseList;
    @NonNull
    public final Guideline headerGuideline;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView actionView;
    public abstract void setCourse(@Nullable FeedFreeCourseEntity course);
    public abstract void setItemClickHandler(@Nullable View.OnClickListener itemClickHandler);
    public abstract void setFooterClickHandler(@Nullable View.OnClickListener footerClickHandler);

    /**
     * The Impl supplies the five view arguments from its mapBindings array: the guideline and the
     * list come from the id-only slots 4 and 5, and the other three from tagged slots.
     */
    public ContainerFeedFreeColumnCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView cover, RecyclerView courseList, Guideline headerGuideline, TextView titleView, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.courseList = courseList;
        this.headerGuideline = headerGuideline;
        this.titleView = titleView;
        this.actionView = actionView;
    }

}
