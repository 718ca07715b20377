/*
 * Base binding exposing two Guidelines, a RedemptionInputView, a message TextView and a title bar
 * as public final fields, set once in the constructor. It also holds three bindable values, a
 * RedemptionInfo, an input String and a Boolean submit flag, and leaves their setters for a
 * subclass to implement.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.containers.redemption.listeners.RedemptionInfo;
import com.ss.android.learning.containers.redemption.views.RedemptionInputView;

public abstract class ActivityRedemptionBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected RedemptionInfo mRedemptionInfo;
  @Bindable
  protected String mInputText;
  /**
   * A boxed Boolean, so null is a possible third state beside true and false.
   */
  @Bindable
  protected Boolean mSubmitEnabled;
  @NonNull
  public final Guideline topGuideline;
  @NonNull
  public final RedemptionInputView inputView;
  @NonNull
  public final Guideline bottomGuideline;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final TitleBar titleBar;

  /**
   * The five views are stored as passed, with no null check; localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ActivityRedemptionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , Guideline topGuideline
      , RedemptionInputView inputView
      , Guideline bottomGuideline
      , TextView messageText
      , TitleBar titleBar
      ) {
    super(bindingComponent, root, localFieldCount);
    this.topGuideline = topGuideline;
    this.inputView = inputView;
    this.bottomGuideline = bottomGuideline;
    this.messageText = messageText;
    this.titleBar = titleBar;
  }
  /**
   * Each setter accepts null, as marked, and a subclass decides how the stored value reaches the
   * views.
   */
  public abstract void setRedemptionInfo(@Nullable RedemptionInfo redemptionInfo);
  public abstract void setInputText(@Nullable String inputText);
  public abstract void setSubmitEnabled(@Nullable Boolean submitEnabled);
}
