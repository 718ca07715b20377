/*
 * Declares the base of a free-column card binding: it exposes the layout's container, a
 * RecyclerView and a title TextView as public final views, and holds protected bindable slots for
 * a column-list entity and two click listeners. Subclasses implement setEntity and
 * setClickListener to fill those slots and rebind.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerMainFreeColumnBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    protected com.ss.android.learning.models.index.entities.FeedFreeColumnListEntity entity;
    @Bindable
    protected android.view.View.OnClickListener moreClickListener;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * Views are assigned once here from the concrete binding's mapped views, and localFieldCount
     * is passed through to ViewDataBinding unchanged.
     */
    public ContainerMainFreeColumnBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setEntity(@Nullable com.ss.android.learning.models.index.entities.FeedFreeColumnListEntity Entity);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
