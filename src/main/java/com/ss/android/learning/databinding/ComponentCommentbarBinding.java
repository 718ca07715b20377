/*
 * Abstract base for the comment bar binding. It declares the bindable viewModel and actionHandler
 * and leaves both setters to the subclass, which owns the views and decides how these values reach
 * them.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.commentbar.ComponentBarViewModel;
import com.ss.android.learning.components.commentbar.CommentBarActions;

public abstract class ComponentCommentbarBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ComponentBarViewModel viewModel;
    @Bindable
    protected CommentBarActions actionHandler;


    /**
     * No views are passed up; the subclass keeps its buttons in private fields.
     */
    public ComponentCommentbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.ss.android.learning.components.commentbar.ComponentBarViewModel viewModel);
    public abstract void setActionHandler(@Nullable com.ss.android.learning.components.commentbar.CommentBarActions actionHandler);

}
