/*
 * Declares the binding type for a course list layout. It exposes a RecyclerView and a SwitchButton
 * as public final views, and holds bindable fields for an index, a max count, two click listeners
 * and three Boolean flags. Subclasses set these fields through the abstract setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CourseItemListBinding extends ViewDataBinding {

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setExpanded(@Nullable Boolean Expand);

    public abstract void setIndex(int Index);

    public abstract void setMaxCount(int MaxCount);

    public abstract void setChecked(@Nullable Boolean SwitchChecked);

    public abstract void setEnabled(@Nullable Boolean SwitchVisible);

    public abstract void setToggleListener(@Nullable View.OnClickListener ToggleListener);

/**
 * Stores the two views supplied by the subclass constructor; localFieldCount is passed straight
 * through to ViewDataBinding.
 */
public CourseItemListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount 
,@NonNull androidx.recyclerview.widget.RecyclerView list
,@NonNull com.ss.android.learning.components.button.SwitchButton courseItemRecyclerSwitch) {
    super(bindingComponent, root, localFieldCount);
this.list = list;
this.courseItemRecyclerSwitch = courseItemRecyclerSwitch;
}

    @Bindable
    protected int mIndex;
    @Bindable
    protected int mMaxCount;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected android.view.View.OnClickListener mToggleListener;
    /**
     * The boxed Boolean fields can hold null as well as true or false, and the setters accept
     * null.
     */
    @Bindable
    protected java.lang.Boolean mExpanded;
    @Bindable
    protected java.lang.Boolean mChecked;
    @Bindable
    protected java.lang.Boolean mEnabled;

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.ss.android.learning.components.button.SwitchButton courseItemRecyclerSwitch;
}
