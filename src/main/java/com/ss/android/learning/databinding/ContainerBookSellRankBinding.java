/*
 * Abstract binding for a sell-rank block: it holds two RecyclerViews and a title view from the
 * layout, plus a bindable rank list and click listener whose setters a subclass must implement.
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

import com.ss.android.learning.models.book.entities.BookMultiSellRankList;

public abstract class ContainerBookSellRankBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView primaryRankList;
    @NonNull
    public final RecyclerView secondaryRankList;
    @NonNull
    public final TextView titleView;
    /**
     * Both inputs are protected, so a subclass's executeBindings can read them; nothing in this
     * class reads them.
     */
    @Bindable
    protected BookMultiSellRankList mRankList;
    @Bindable
    protected View.OnClickListener mClickListener;

    public ContainerBookSellRankBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView primaryRankList
        , RecyclerView secondaryRankList
        , TextView titleView
    ) {
        // The views are stored after the base constructor runs; the local field count is passed
        // through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryRankList = primaryRankList;
        this.secondaryRankList = secondaryRankList;
        this.titleView = titleView;
    }
    public abstract void setRankList(@Nullable BookMultiSellRankList rankList);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
