/*
 * Declares the base binding for a course card layout. It holds twelve view references, handed in
 * by a subclass constructor, and eleven bindable fields for texts, listeners, course entities and
 * flags. All eleven setters are abstract, so a concrete subclass decides how values are stored and
 * when views are rebound.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.extendabletext.ExpandableTextView;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

public abstract class VideoCourseCardBinding extends ViewDataBinding {
  @Bindable
  protected String mButtonText;

  @Bindable
  protected String mPrimaryButtonText;

  @Bindable
  protected View.OnClickListener mVipClickListener;

  @Bindable
  protected View.OnClickListener mPrimaryClickListener2;

  @Bindable
  protected CourseItemInfoEntity mCourseItemInfo;

  @Bindable
  protected CourseInfoEntity mCourseInfo;

  /**
   * Boolean flags default to false until a subclass setter assigns them.
   */
  @Bindable
  protected boolean mIsVip;

  @Bindable
  protected boolean mIsPrimary;

  @Bindable
  protected View.OnClickListener mCardClickListener;

  @Bindable
  protected boolean mFreeVip;

  @Bindable
  protected boolean mVipPriceEnabled;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ExpandableTextView descriptionView;

  @NonNull
  public final ImageView newTagView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView discountPriceView;

  public VideoCourseCardBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View dividerView, ConstraintLayout cardLayout,
      RelativeLayout badgeLayout, RelativeLayout progressLayout, ConstraintLayout infoLayout,
      TextView priceView, TextView subtitleView, ExpandableTextView descriptionView,
      ImageView newTagView, TextView statusView, TextView titleView, TextView discountPriceView) {
    super(bindingComponent, root, localFieldCount);
    this.dividerView = dividerView;
    this.cardLayout = cardLayout;
    this.badgeLayout = badgeLayout;
    this.progressLayout = progressLayout;
    this.infoLayout = infoLayout;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.newTagView = newTagView;
    this.statusView = statusView;
    this.titleView = titleView;
    this.discountPriceView = discountPriceView;
  }

  /**
   * Implementations are expected to store the listener and request a rebind; null is allowed.
   */
  public abstract void setPrimaryClickListener(@Nullable View.OnClickListener paramOnClickListener);

  public abstract void setCourseInfo(@Nullable CourseInfoEntity paramCourseInfoEntity);

  public abstract void setCourseItemInfo(@Nullable CourseItemInfoEntity paramCourseItemInfoEntity);

  public abstract void setCardTitle(@Nullable String paramString);

  /**
   * Implemented in a subclass; the boolean may be stored and rebound like any other bindable
   * value.
   */
  public abstract void setExpanded(boolean paramBoolean);

  public abstract void setSecondaryClickListener(@Nullable View.OnClickListener paramOnClickListener);

  public abstract void setCardSubtitle(@Nullable String paramString);

  public abstract void setSelected(boolean paramBoolean);

  public abstract void setDetailClickListener(@Nullable View.OnClickListener paramOnClickListener);

  public abstract void setShowDivider(boolean paramBoolean);

  /**
   * Implemented in a subclass, as with every setter here; this class keeps no state for it.
   */
  public abstract void setShowProgress(boolean paramBoolean);
}
