/*
 * Abstract base binding for a VIP card mask layout. It holds six view references: two icons, the
 * name and VIP texts, the avatar, the mask container and the close button. It also declares two
 * bindable variables, a click listener and a UserEntity, whose setters a subclass must implement.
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

import com.ss.android.learning.models.account.entities.UserEntity;

public abstract class ProfileVipCardLayoutMaskBinding extends ViewDataBinding {

  @Bindable
  protected View.OnClickListener mClickListener;
  @Bindable
  protected UserEntity mUser;
  @NonNull
  public final ImageView vipIcon;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final LinearLayout maskLayout;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView vipText;

  public ProfileVipCardLayoutMaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView vipIcon
    , TextView nameText
    , ImageView avatarImage
    , LinearLayout maskLayout
    , ImageView closeButton
    , TextView vipText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.vipIcon = vipIcon;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.maskLayout = maskLayout;
    this.closeButton = closeButton;
    this.vipText = vipText;
  }


  /**
   * Both setters accept null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public abstract void setUser(@Nullable UserEntity user);
}
