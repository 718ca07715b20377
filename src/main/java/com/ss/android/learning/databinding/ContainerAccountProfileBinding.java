/*
 * Declares the binding for an account profile screen. The avatar, list, scroll view, header and an
 * included VIP card mask binding are exposed as final views. The user, the tab index, the VIP and
 * editable flags and several click listeners are held as bindable fields. Subclasses supply the
 * abstract setters; only the user has a getter here.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.components.pullToZoom.PullToZoomScrollView;
import com.ss.android.learning.models.account.entities.UserEntity;

public abstract class ContainerAccountProfileBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Included binding that the constructor registers as contained, making it a child of this
   * binding.
   */
  @NonNull
  public final ProfileVipCardLayoutMaskBinding vipCardMaskBinding;

  @NonNull
  public final PullToZoomScrollView scrollView;

  @NonNull
  public final RelativeLayout headerLayout;

  @Bindable
  protected UserEntity user;

  @Bindable
  protected View.OnClickListener primaryClickListener;

  @Bindable
  protected View.OnClickListener secondaryClickListener;

  @Bindable
  protected View.OnClickListener tertiaryClickListener;

  @Bindable
  protected View.OnClickListener quaternaryClickListener;

  @Bindable
  protected View.OnClickListener quinaryClickListener;

  /**
   * The int and boolean bindables default to 0 and false until something assigns them.
   */
  @Bindable
  protected int tabIndex;

  @Bindable
  protected boolean hasVip;

  @Bindable
  protected boolean isEditable;

  @Bindable
  protected View.OnClickListener backClickListener;

  /**
   * Stores the views mapped by the subclass in the order given and passes _localFieldCount to the
   * base class unchanged.
   */
  public ContainerAccountProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, RecyclerView recyclerView,
      ProfileVipCardLayoutMaskBinding vipCardMaskBinding,
      PullToZoomScrollView scrollView, RelativeLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.recyclerView = recyclerView;
    this.vipCardMaskBinding = vipCardMaskBinding;
    setContainedBinding(this.vipCardMaskBinding);
    this.scrollView = scrollView;
    this.headerLayout = headerLayout;
  }

  /**
   * Returns null until a user has been assigned.
   */
  @Nullable
  public UserEntity getUser() {
    return user;
  }

  public abstract void setTabIndex(int value);
  public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);
  public abstract void setUser(@Nullable UserEntity user);
  public abstract void setHasVip(boolean hasVip);
  public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);
  public abstract void setTertiaryClickListener(@Nullable View.OnClickListener tertiaryClickListener);
  public abstract void setQuaternaryClickListener(@Nullable View.OnClickListener quaternaryClickListener);
  public abstract void setQuinaryClickListener(@Nullable View.OnClickListener quinaryClickListener);
  public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);
}
