/*
 * Declares the bindable state of a topic list container: a RecyclerView, a visibility flag, a
 * topic list entity and two click listeners. A subclass supplies the views and implements the
 * setters that store these fields and schedule a rebind.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.models.index.entities.FeedTopicListEntity;

public abstract class ContainerMainTopicBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected boolean visible;
    @Bindable
    protected FeedTopicListEntity topicList;
    @Bindable
    protected View.OnClickListener moreClickListener;
    @Bindable
    protected View.OnClickListener cardClickListener;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields
     * the subclass may register.
     */
    public ContainerMainTopicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setCardClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setMoreClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setTopicList(@Nullable FeedTopicListEntity feedTopicListEntity);
}
