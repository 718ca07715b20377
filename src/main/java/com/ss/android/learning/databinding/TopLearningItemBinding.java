/*
 * Declares the binding for a top learning list item. It holds four views supplied by a subclass
 * and two bindable values, an item entity and a rank, and leaves setItem for the subclass to
 * implement.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.course.entities.TopLearningItemEntity;

public abstract class TopLearningItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView listTitle;
    @Bindable
    protected TopLearningItemEntity item;
    @Bindable
    protected Integer rank;


    /**
     * The views arrive in the order the subclass pulls them from its binding slots;
     * TopLearningItemBindingImpl passes its slots 9, 7, 10 and 8.
     */
    public TopLearningItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, View divider, ImageView icon, TextView listTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.icon = icon;
        this.listTitle = listTitle;
    }

    public abstract void setItem(@Nullable TopLearningItemEntity item);
}
