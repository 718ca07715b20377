package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the course list layout. Subclasses implement the setters and own the binding
 * state. The list and switchButton views are fixed at construction.
 */
public abstract class CourseItemListBinding extends ViewDataBinding {

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setExpand(@Nullable Boolean Expand);

    public abstract void setIndex(int Index);

    public abstract void setMaxCount(int MaxCount);

    public abstract void setSwitchChecked(@Nullable Boolean SwitchChecked);

    public abstract void setSwitchVisible(@Nullable Boolean SwitchVisible);

    public abstract void setToggleListener(@Nullable View.OnClickListener ToggleListener);

/**
 * localFieldCount is the number of observable slots the subclass tracks.
 */
public CourseItemListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount 
,@NonNull androidx.recyclerview.widget.RecyclerView list
,@NonNull com.ss.android.learning.components.button.SwitchButton switchButton) {
    super(bindingComponent, root, localFieldCount);
this.list = list;
this.switchButton = switchButton;
}

    @Bindable
    protected int index;
    @Bindable
    protected int maxCount;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected android.view.View.OnClickListener toggleListener;
    /**
     * These are boxed Booleans, so each may be null as well as true or false.
     */
    @Bindable
    protected java.lang.Boolean expand;
    @Bindable
    protected java.lang.Boolean switchChecked;
    @Bindable
    protected java.lang.Boolean switchVisible;

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.ss.android.learning.components.button.SwitchButton switchButton;
}
