/*
 * Declares the card binding for the top column. It exposes the root layout, card container, title,
 * cover image and abstract views, and holds the bindable feed info, click listener and three
 * display flags. Its setters are abstract and left to a subclass.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;

public abstract class ContainerMainTopColumnCardItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView abstractView;

  @Bindable
  protected FeedCommonInfoEntity feedInfo;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected boolean showHeader;

  /**
   * No setter for showTag is declared here, unlike showHeader and showAbstract.
   */
  @Bindable
  protected boolean showTag;

  @Bindable
  protected boolean showAbstract;

  /**
   * Takes the five views in the order they are assigned to the fields, and passes the observable
   * field count straight to ViewDataBinding.
   */
  public ContainerMainTopColumnCardItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, RelativeLayout cardContainer,
      TextView titleView, ImageView coverImage, TextView abstractView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardContainer = cardContainer;
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.abstractView = abstractView;
  }

  public abstract void setShowHeader(boolean _showHeader);

  public abstract void setShowAbstract(boolean _showAbstract);

  public abstract void setFeedCommonInfo(
      @Nullable FeedCommonInfoEntity feedCommonInfoEntity);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
