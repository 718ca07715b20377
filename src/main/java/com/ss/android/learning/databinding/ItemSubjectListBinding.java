/*
 * Abstract binding base holding a bindable SubjectItem; it declares no views or setters and passes
 * its constructor arguments unchanged to ViewDataBinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.ss.android.learning.containers.readingitem.model.SubjectItem;

public abstract class ItemSubjectListBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected SubjectItem subject;
    public ItemSubjectListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
