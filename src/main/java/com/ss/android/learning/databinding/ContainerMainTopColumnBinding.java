/*
 * Declares the top column binding of the main container: it exposes the card RecyclerView and
 * holds the bindable expanded flag, card entity and two click listeners, which a subclass turns
 * into view updates.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;

public abstract class ContainerMainTopColumnBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commonCardList;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected FeedCommonCardEntity mCardEntity;

  @Bindable
  protected View.OnClickListener mHeaderClickListener;

  @Bindable
  protected View.OnClickListener mTitleClickListener;

  public ContainerMainTopColumnBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commonCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonCardList = commonCardList;
  }

  public abstract void setHeaderClickListener(@Nullable View.OnClickListener HeaderClickListener);

  public abstract void setCardEntity(@Nullable FeedCommonCardEntity CardEntity);

  public abstract void setTitleClickListener(@Nullable View.OnClickListener TitleClickListener);
}
