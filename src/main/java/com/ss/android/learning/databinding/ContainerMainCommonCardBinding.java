/*
 * Declares the binding base for a common feed card made of a header TextView and a RecyclerView
 * list. It holds bindable card, divider and two click-listener variables, which a generated
 * subclass fills through the abstract setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;

public abstract class ContainerMainCommonCardBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView cardList;

    @NonNull
    public final TextView headerText;
    @Bindable
    protected boolean mShowDivider;

    @Bindable
    protected FeedCommonCardEntity mCard;

    @Bindable
    protected View.OnClickListener mPrimaryClickListener;

    @Bindable
    protected View.OnClickListener mSecondaryClickListener;

    /**
     * The subclass passes in the views it found in the layout along with its count of observable
     * slots, which goes straight to ViewDataBinding.
     */
    public ContainerMainCommonCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView cardList, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardList = cardList;
        this.headerText = headerText;
    }

    /**
     * The three abstract setters leave storing the value and scheduling a rebind to the subclass;
     * no setter for mShowDivider is declared here.
     */
    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setCard(@Nullable FeedCommonCardEntity card);

    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener clickListener);

    /** No observable field is registered, so no field change needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
