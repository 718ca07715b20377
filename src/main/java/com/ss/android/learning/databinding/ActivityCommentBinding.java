/*
 * Declares the comment-detail screen's binding: public final fields for a ViewStub proxy, a
 * refresh layout and a scroll view, plus four bindable variables, three click listeners and a
 * CommentEntity. A concrete subclass implements the four abstract setters to store these values
 * and apply them to the views. Unlike the other bindings here, the variable fields carry no m
 * prefix, so subclasses must use these exact names.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.models.comment.entities.CommentEntity;

public abstract class ActivityCommentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ViewStubProxy commentStub;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final UIScrollView scrollView;
    // variables
    @Bindable
    protected View.OnClickListener replyClickListener;
    @Bindable
    protected View.OnClickListener moreClickListener;
    @Bindable
    protected View.OnClickListener submitClickListener;
    @Bindable
    protected CommentEntity comment;

    /**
     * The parent receives root and localFieldCount; the three views are handed in by the subclass
     * after it has mapped them from the inflated layout.
     */
    public ActivityCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ViewStubProxy commentStub
        , RefreshLayout refreshLayout
        , UIScrollView scrollView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.commentStub = commentStub;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }
    public abstract void setReplyClickListener(@Nullable View.OnClickListener replyClickListener);
    public abstract void setComment(@Nullable CommentEntity Comment);
    public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);
    public abstract void setSubmitClickListener(@Nullable View.OnClickListener submitClickListener);
}
