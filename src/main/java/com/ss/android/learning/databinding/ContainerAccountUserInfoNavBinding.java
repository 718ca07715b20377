/*
 * Declares the nav section's binding contract: a root LinearLayout plus bindable login state,
 * points amount, learn time, content count and user. The parent binding fills these through the
 * abstract setters, and ContainerAccountUserInfoNavBindingImpl decides which of them mark views
 * dirty.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ss.android.learning.models.account.entities.UserEntity;

public abstract class ContainerAccountUserInfoNavBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Bindable
    protected boolean loggedIn;
    @Bindable
    protected int integralAmount;
    @Bindable
    protected long totalLearnTime;
    @Bindable
    protected int totalContentCount;
    @Bindable
    protected UserEntity user;

    public ContainerAccountUserInfoNavBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setIntegralAmount(int integralAmount);

    public abstract void setTotalLearnTime(long totalLearnTime);

    public abstract void setUser(@Nullable com.ss.android.learning.models.account.entities.UserEntity user);

    public abstract void setLoggedIn(boolean loggedIn);

    public abstract void setTotalContentCount(int totalContentCount);
}
