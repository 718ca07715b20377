/*
 * Declares the user info binding that the account profile binding includes: the three views it
 * exposes, and bindable user, checked and click listener values that a concrete subclass stores
 * and applies through the abstract setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.account.entities.UserEntity;

public abstract class ContainerAccountUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ImageView avatarImage;


    /**
     * The views are supplied by the concrete subclass from its binding array, and localFieldCount
     * is passed to ViewDataBinding to size the table of observed fields.
     */
    public ContainerAccountUserInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           FrameLayout avatarFrame, LinearLayout infoLayout, ImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarFrame = avatarFrame;
        this.infoLayout = infoLayout;
        this.avatarImage = avatarImage;
    }

    public abstract void setAvatarClickListener(@Nullable View.OnClickListener avatarClickListener);

    public abstract void setUser(@Nullable UserEntity user);

    public abstract void setChecked(boolean checked);

    /**
     * These are set through the abstract setters; the profile binding calls setUser, setChecked
     * and each listener setter from its executeBindings.
     */
    @Bindable
    protected UserEntity user;

    @Bindable
    protected boolean checked;

    @Bindable
    protected View.OnClickListener avatarClickListener;

    @Bindable
    protected View.OnClickListener mediaClickListener;

    @Bindable
    protected View.OnClickListener followClickListener;

    @Bindable
    protected View.OnClickListener moreClickListener;

    public abstract void setFollowClickListener(@Nullable View.OnClickListener followClickListener);

    /**
     * ContainerAccountProfileBindingImpl passes its quaternary listener here and its back listener
     * to setNameClickListener.
     */
    public abstract void setShareClickListener(@Nullable View.OnClickListener mediaClickListener);

    public abstract void setNameClickListener(@Nullable View.OnClickListener moreClickListener);
}
