/*
 * Declares the binding contract for the VIP banner. It holds the frameLayout view and three
 * bindable values: a click listener, a BookVipEntity and a UserEntity. A concrete subclass stores
 * these values and turns them into view state. Callers are expected to go through the three
 * abstract setters, which in the subclass also mark the binding dirty.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBookVipBannerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected com.ss.android.learning.models.book.entities.BookVipEntity mVip;
    @Bindable
    protected com.ss.android.learning.models.account.entities.UserEntity mUser;
    /**
     * _localFieldCount goes straight to ViewDataBinding; frameLayout is whichever view the
     * subclass takes from its mapped array.
     */
    public ContainerBookVipBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setVip(@Nullable com.ss.android.learning.models.book.entities.BookVipEntity Vip);
    public abstract void setUser(@Nullable com.ss.android.learning.models.account.entities.UserEntity User);
}
