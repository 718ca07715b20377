/*
 * Declares the recommendation item's views as final public fields and six bindable inputs: the
 * recommendation entry, an expanded flag, a position, and listeners for the item, the expand
 * control and the more action. Each input lives in a protected field and is set through an
 * abstract setter, so a concrete binding decides how it is stored and applied. The view references
 * are assigned once in the constructor and cannot change afterwards.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.components.extendabletext.ExpandableTextView;
import com.ss.android.learning.models.found.entities.RecommendInfoItem;

public abstract class FoundRecommendItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View background;
  @NonNull
  public final RelativeLayout bottomBar;
  @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView expandIcon;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final ExpandableTextView description;
  @NonNull
  public final TextView actionText;
  @NonNull
  public final ImageView avatarIcon;
  @NonNull
  public final SimpleDraweeView image;
  // variables
  @Bindable
  protected RecommendInfoItem recommendInfo;
  @Bindable
  protected Boolean expanded;
  @Bindable
  protected Integer position;
  @Bindable
  protected View.OnClickListener itemClickListener;
  @Bindable
  protected View.OnClickListener expandClickListener;
  @Bindable
  protected View.OnClickListener moreClickListener;

  /**
   * Several arguments share a type (two RelativeLayouts, three TextViews, two image views), so
   * passing them out of order would still compile; callers must follow this exact order.
   */
  public FoundRecommendItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View background, RelativeLayout bottomBar,
      RelativeLayout contentLayout, TextView titleView, ImageView expandIcon, TextView subtitle,
      ExpandableTextView description, TextView actionText, ImageView avatarIcon,
      SimpleDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.expandIcon = expandIcon;
    this.subtitle = subtitle;
    this.description = description;
    this.actionText = actionText;
    this.avatarIcon = avatarIcon;
    this.image = image;
  }

  public abstract void setRecommendInfo(@Nullable RecommendInfoItem recommendInfo);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  public abstract void setExpandClickListener(@Nullable View.OnClickListener expandClickListener);

  public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);

}
