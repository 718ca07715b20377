package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the rank-tag item. It exposes the tag TextView and the bound rank list, whose setter
 * the subclass implements with dirty tracking.
 */
public abstract class ContainerBookSellRankTagItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tagView;
    @Bindable
    protected com.ss.android.learning.models.book.entities.BookSellRankList mRankList;
    /**
     * _localFieldCount is the number of observables the subclass may register.
     */
    protected ContainerBookSellRankTagItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tagView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
    }
    public abstract void setRankList(@Nullable com.ss.android.learning.models.book.entities.BookSellRankList RankList);
}
