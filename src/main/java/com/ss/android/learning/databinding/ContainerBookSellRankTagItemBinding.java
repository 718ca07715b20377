/*
 * Abstract binding for a rank tag entry: it holds a single tag TextView and a bindable
 * BookSellRankList that a subclass setter stores and binds.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.book.entities.BookSellRankList;

public abstract class ContainerBookSellRankTagItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tagView;

    @Bindable
    protected BookSellRankList mRankList;

    // 基类构造函数
    /**
     * localFieldCount is the number of observables the subclass may register.
     */
    public ContainerBookSellRankTagItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView tagView
    ) {
        super(bindingComponent, root, localFieldCount);
        // tagView is final and set here once, so every bind targets the same view.
        this.tagView = tagView;
    }

    /**
     * Null is allowed by the annotation; the subclass decides how a list, or null, reaches
     * tagView.
     */
    public abstract void setRankList(@Nullable com.ss.android.learning.models.book.entities.BookSellRankList RankList);

}
