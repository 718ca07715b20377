/*
 * Holds the bindable state of a VIP download banner (user, show flag and click listener) and
 * exposes its banner ImageView; subclasses implement the three setters.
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

public abstract class DownloadVipBannerBinding extends ViewDataBinding {

    @Bindable
    protected UserEntity mUser;
    @NonNull
    public final ImageView bannerImage;

    @Bindable
    protected boolean mShowVip;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The subclass supplies bannerImage, which is stored once as a public final field;
     * localFieldCount is passed to the base class.
     */
    public DownloadVipBannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView bannerImage) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setUser(@Nullable UserEntity user);
    public abstract void setShowVip(boolean showVip);
}
