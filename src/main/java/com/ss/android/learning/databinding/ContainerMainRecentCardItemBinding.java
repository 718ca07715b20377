/*
 * Holds the views of the recent card as final fields after the constructor: two RelativeLayout
 * rows, rl and rl2, and the text views titleTv1, titleTv2, tv1 and tv2. Unlike the other card
 * bindings, it declares no bindable variables and no setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of container_main_recent_card_item: two recent entries, each a title and a text.
 */
public abstract class ContainerMainRecentCardItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final RelativeLayout rl2;
    @NonNull
    public final TextView titleTv1;
    @NonNull
    public final TextView titleTv2;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;

    /**
     * Passes the first three arguments to ViewDataBinding and keeps the six views as given.
     */
    protected ContainerMainRecentCardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rl, RelativeLayout rl2, TextView titleTv1, TextView titleTv2, TextView tv1, TextView tv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rl = rl;
        this.rl2 = rl2;
        this.titleTv1 = titleTv1;
        this.titleTv2 = titleTv2;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }
}
