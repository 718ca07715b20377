/*
 * Declares the view references and bindable inputs for one book sell-rank list item. A subclass
 * constructor hands in seven views, and the subclass's setters write the six protected fields that
 * its executeBindings reads. Every setter is left abstract, and mIsVip has no abstract setter
 * here.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.models.book.entities.BookSellRankItem;

public abstract class ContainerBookSellRankItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorView;
    // 价格
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SimpleDraweeView thumbImage;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView abstractionView;

    /**
     * Nullable boxed rank; the implementation turns null into 0 before formatting the rank text.
     */
    @Bindable
    protected Integer mRank;
    @Bindable
    protected BookSellRankItem mItem;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected boolean mIsVip;
    @Bindable
    protected boolean mExpand;
    @Bindable
    protected boolean mShowPrice;

    // 基类构造函数
    public ContainerBookSellRankItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView authorView
            , TextView priceView
            , TextView titleView
            , SimpleDraweeView thumbImage
            , RelativeLayout itemLayout
            , TextView countView
            , TextView abstractionView
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register; the implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.authorView = authorView;
        this.priceView = priceView;
        this.titleView = titleView;
        this.thumbImage = thumbImage;
        this.itemLayout = itemLayout;
        this.countView = countView;
        this.abstractionView = abstractionView;
    }

    public abstract void setRank(@Nullable Integer rank);

    public abstract void setItem(@Nullable BookSellRankItem item);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * In the implementation this writes mExpand, which maps true to one abstract line and false to
     * two.
     */
    public abstract void setExpanded(boolean expanded);

    public abstract void setShowPrice(boolean showPrice);

}
