/*
 * Holds the views of a confirmation dialog (two content text views, a close image, a confirm
 * layout and a title) plus a bindable PurchasedVipDialogListener, and leaves setViewModel to the
 * generated subclass that wires that listener to clicks.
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

import com.ss.android.learning.containers.purchasedvip.listener.PurchasedVipDialogListener;

public abstract class DialogPurchasedUserToVipConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView alterContent;
    @NonNull
    public final TextView alterContentSecondary;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected PurchasedVipDialogListener viewModel;

    // methods
    public abstract void setViewModel(@Nullable PurchasedVipDialogListener ViewModel);
    @NonNull
    public final LinearLayout confirm;

    /**
     * Stores each view exactly as passed, so the argument order, not the field order, decides
     * which view lands in which field. _localFieldCount goes to ViewDataBinding to size its
     * observer slots.
     */
    public DialogPurchasedUserToVipConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView alterContent
        , TextView alterContentSecondary
        , ImageView closeButton
        , LinearLayout confirm
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alterContent = alterContent;
        this.alterContentSecondary = alterContentSecondary;
        this.closeButton = closeButton;
        this.confirm = confirm;
        this.titleText = titleText;
    }
}
