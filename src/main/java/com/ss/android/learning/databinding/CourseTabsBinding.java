/*
 * Abstract base for the course tabs layout binding; it adds nothing to ViewDataBinding and passes
 * its constructor arguments straight through.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseTabsBinding extends ViewDataBinding {

    public CourseTabsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
