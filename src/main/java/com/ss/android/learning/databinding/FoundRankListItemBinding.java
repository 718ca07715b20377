/*
 * Declares the ranking list item's views as final public fields, plus two bindable inputs: the
 * rank entry and a click listener. The implementing class's setters store them into mRankInfo and
 * mClickListener, and its binding pass reads those fields.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.models.found.entities.RankInfoItem;

public abstract class FoundRankListItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout imageContainer;
  @NonNull
  public final RelativeLayout rankCard;
  @NonNull
  public final SimpleDraweeView image;
  @NonNull
  public final FrameLayout titleBackground;
  @NonNull
  public final LinearLayout nameList;
  // variables
  @Bindable
  protected RankInfoItem mRankInfo;
  @Bindable
  protected View.OnClickListener mClickListener;

  public FoundRankListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout imageContainer, RelativeLayout rankCard,
      SimpleDraweeView image, FrameLayout titleBackground, LinearLayout nameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.rankCard = rankCard;
    this.image = image;
    this.titleBackground = titleBackground;
    this.nameList = nameList;
  }

  /**
   * Both setters accept null; the binding pass then falls back to null image URLs, a zero colour
   * and a zero content type.
   */
  public abstract void setRankInfo(@Nullable RankInfoItem rankInfo);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
