/*
 * Abstract binding for a VIP banner. It exposes the banner and badge image views and holds five
 * bindable variables: the VIP flag, a click listener, a banner index, the user and the VIP list
 * info. A subclass must implement each setter to store its value and refresh the views. This class
 * defines only the fields and the constructor and runs no binding logic itself.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.entities.VipListInfoEntity;

public abstract class SubscribeVipBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView badgeImage;
    @Bindable
    protected boolean vip;
    @Bindable
    protected View.OnClickListener vipClickListener;
    @Bindable
    protected int bannerIndex;
    @Bindable
    protected UserEntity user;
    @Bindable
    protected VipListInfoEntity vipInfo;

    /**
     * Takes both image views that the subclass has already cast from its bindings array, the
     * banner first and the badge second.
     */
    public SubscribeVipBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage, ImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.badgeImage = badgeImage;
    }

    public abstract void setBannerIndex(int bannerIndex);

    public abstract void setVipClickListener(@Nullable View.OnClickListener vipClickListener);

    public abstract void setUser(@Nullable UserEntity user);

    public abstract void setVipInfo(@Nullable VipListInfoEntity vipInfo);

    public abstract void setVip(boolean isVip);
}
