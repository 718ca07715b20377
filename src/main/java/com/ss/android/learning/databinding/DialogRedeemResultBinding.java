/*
 * Holds the views of the redemption result dialog as final fields. These are a close icon, the
 * root layout, a SimpleDraweeView for the result image, and text views for the title, subtitle,
 * expiry, result text, status and the detail button. Two bindable inputs feed it, the RedeemItem
 * and the RedemptionResultModel. Both are stored only through abstract setters that a subclass
 * implements, and this class has no getter for them.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.containers.redemption.listeners.RedeemItem;
import com.ss.android.learning.containers.redemption.models.RedemptionResultModel;

/**
 * Base binding of dialog_redeem_result, the dialog that shows the outcome of a redemption.
 */
public abstract class DialogRedeemResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView redeemResultExpiredView;
    /**
     * A Fresco SimpleDraweeView rather than a plain ImageView like closeView.
     */
    @NonNull
    public final SimpleDraweeView redeemResultImg;
    @NonNull
    public final TextView redeemResultSubtitleView;
    @NonNull
    public final TextView redeemResultTitleView;
    @NonNull
    public final TextView redeemResultTv;
    @NonNull
    public final TextView resultDetailBtn;
    @NonNull
    public final TextView statusView;
    @Bindable
    protected RedeemItem mRedeemItem;
    @Bindable
    protected RedemptionResultModel mResultModel;

    protected DialogRedeemResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView closeView, LinearLayout rootLayout, TextView redeemResultExpiredView, SimpleDraweeView redeemResultImg,
            TextView redeemResultSubtitleView, TextView redeemResultTitleView, TextView redeemResultTv,
            TextView resultDetailBtn, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.rootLayout = rootLayout;
        this.redeemResultExpiredView = redeemResultExpiredView;
        this.redeemResultImg = redeemResultImg;
        this.redeemResultSubtitleView = redeemResultSubtitleView;
        this.redeemResultTitleView = redeemResultTitleView;
        this.redeemResultTv = redeemResultTv;
        this.resultDetailBtn = resultDetailBtn;
        this.statusView = statusView;
    }

    public abstract void setRedeemItem(@Nullable RedeemItem redeemItem);

    /**
     * Its name differs from the field it feeds, mResultModel.
     */
    public abstract void setRedemptionResultModel(@Nullable RedemptionResultModel resultModel);
}
