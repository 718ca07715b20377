/*
 * Declares the views of an essence list item (a title, a Fresco SimpleDraweeView cover, a content
 * LinearLayout and an item RelativeLayout). It also declares four bindable inputs: a click
 * listener, nullable selected and expanded Boolean flags, and an EssenceInfoItem. A concrete
 * subclass must implement the four setters that fill these protected fields; the constructor only
 * stores the views after building the ViewDataBinding base. Because onFieldChange is overridden
 * here to return false, subclasses inherit that unless they override it again.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.models.found.entities.EssenceInfoItem;

public abstract class FoundEssenceListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout itemLayout;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Boxed so it can be null; how null is treated is left to the subclass.
     */
    @Bindable
    protected Boolean mSelectedFlag;
    @Bindable
    protected Boolean mExpandedFlag;
    @Bindable
    protected EssenceInfoItem mEssenceItem;
    public FoundEssenceListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , SimpleDraweeView coverImage
        , LinearLayout contentLayout
        , RelativeLayout itemLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.itemLayout = itemLayout;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSelectedFlag(@Nullable Boolean selectedFlag);

    public abstract void setEssenceItem(@Nullable com.ss.android.learning.models.found.entities.EssenceInfoItem essenceItem);

    public abstract void setExpandedFlag(@Nullable Boolean expandedFlag);

    /** No observable field is registered, so no field change needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
