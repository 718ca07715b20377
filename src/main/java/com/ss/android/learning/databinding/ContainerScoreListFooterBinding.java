/*
 * Declares the abstract base for the score list footer binding. It holds the IndexHolder whose
 * index ContainerScoreListFooterBindingImpl formats into the footer's total text, and it passes
 * its constructor arguments through to ViewDataBinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.comment.holder.IndexHolder;

public abstract class ContainerScoreListFooterBinding extends ViewDataBinding {
    @Bindable
    protected IndexHolder mCommentCountInfo;

    public ContainerScoreListFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
