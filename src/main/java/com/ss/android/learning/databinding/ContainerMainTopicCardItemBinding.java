/*
 * Declares the bindable state of a topic card item: a topic entity, nullable highlighted and
 * pinned flags, and a click listener, plus a cover image view. A subclass supplies the view and
 * implements the setters that store these fields and schedule a rebind.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.models.index.entities.FeedTopicEntity;

public abstract class ContainerMainTopicCardItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView coverImage;
    @Bindable
    protected FeedTopicEntity mTopic;
    @Bindable
    protected Boolean mHighlighted;
    @Bindable
    protected Boolean mPinned;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields may be
     * registered.
     */
    public ContainerMainTopicCardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setHighlighted(@Nullable Boolean bool);

    public abstract void setPinned(@Nullable Boolean bool);

    public abstract void setTopic(@Nullable FeedTopicEntity feedTopicEntity);

    /** No observable field is registered, so no field change needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
