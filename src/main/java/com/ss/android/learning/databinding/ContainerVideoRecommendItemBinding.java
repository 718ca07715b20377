/*
 * Declares the abstract base for a recommended-video item binding. It keeps two bindable fields,
 * the RecommendListAdapter and the CourseItemInfoEntity, passes its constructor arguments through
 * to ViewDataBinding, and requires subclasses to implement setAdapter.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.video.views.RecommendListAdapter;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

public abstract class ContainerVideoRecommendItemBinding extends ViewDataBinding {
    @Bindable
    protected RecommendListAdapter adapter;
    @Bindable
    protected CourseItemInfoEntity courseItem;

    public ContainerVideoRecommendItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setAdapter(@Nullable RecommendListAdapter adapter);
}
