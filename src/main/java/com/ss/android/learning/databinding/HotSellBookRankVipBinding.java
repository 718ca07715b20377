/*
 * Holds the views of a clickable VIP card layout (an arrow image, a CardView and a shield image)
 * and a bindable click listener. A concrete subclass passes the views in and implements
 * setClickListener.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HotSellBookRankVipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowRight;
    @NonNull
    public final CardView vipCard;
    @NonNull
    public final ImageView vipShield;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    public HotSellBookRankVipBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowRight
        , CardView vipCard
        , ImageView vipShield
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowRight = arrowRight;
        this.vipCard = vipCard;
        this.vipShield = vipShield;
    }

    /**
     * Implementations store the listener in mClickListener and schedule the bind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
