package com.ss.android.learning.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ComponentTitleBarBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Integer fields here may be null, meaning no value has been given. The boolean fields default
   * to false until set.
   */
  @Bindable
  protected Integer mIconResId;
  @Bindable
  protected String mTitle;
  @Bindable
  protected String mSubtitle;
  @Bindable
  protected String mLeftText;
  @Bindable
  protected String mRightText;
  @Bindable
  protected android.view.View.OnClickListener mLeftClickListener;
  @Bindable
  protected android.view.View.OnClickListener mRightClickListener;
  @Bindable
  protected android.view.View.OnClickListener mBackClickListener;
  @Bindable
  protected Integer mTitleColor;
  @Bindable
  protected String mHint;
  @Bindable
  protected String mSummary;
  @Bindable
  protected boolean mShowBack;
  @Bindable
  protected Integer mIconColor;
  @Bindable
  protected String mButtonText;
  @Bindable
  protected String mButtonHint;
  @Bindable
  protected boolean mShowDivider;
  @Bindable
  protected Integer mBadgeColor;
  @Bindable
  protected boolean mShowIcon;
  /**
   * View references are final and fixed at construction. They stay valid for the life of the
   * binding.
   */
  @NonNull
  public final android.widget.LinearLayout leftLayout;
  @NonNull
  public final android.widget.ImageView backImage;
  @NonNull
  public final android.widget.ImageView moreImage;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.LinearLayout rightLayout;

  public ComponentTitleBarBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout leftLayout0, android.widget.ImageView backImage0, android.widget.ImageView moreImage0
        , android.widget.TextView titleText0, android.widget.LinearLayout rightLayout0) {
    // _localFieldCount fixes how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout0;
    this.backImage = backImage0;
    this.moreImage = moreImage0;
    this.titleText = titleText0;
    this.rightLayout = rightLayout0;
  }

  public abstract void setLeftClickListener(@Nullable android.view.View.OnClickListener LeftClickListener);

  public abstract void setIconResId(@Nullable Integer IconResId);

  public abstract void setTitle(@Nullable String Title);

  public abstract void setShowBack(boolean ShowBack);

  public abstract void setRightClickListener(@Nullable android.view.View.OnClickListener RightClickListener);

  public abstract void setTitleColor(@Nullable Integer TitleColor);

  public abstract void setSubtitle(@Nullable String Subtitle);

  public abstract void setShowDivider(boolean ShowDivider);

  public abstract void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener);

  public abstract void setIconColor(@Nullable Integer IconColor);

  public abstract void setLeftText(@Nullable String LeftText);

  public abstract void setBadgeColor(@Nullable Integer BadgeColor);

  public abstract void setRightText(@Nullable String RightText);

  public abstract void setHint(@Nullable String Hint);

  public abstract void setSummary(@Nullable String Summary);

  public abstract void setButtonText(@Nullable String ButtonText);

  public abstract void setButtonHint(@Nullable String ButtonHint);

}
