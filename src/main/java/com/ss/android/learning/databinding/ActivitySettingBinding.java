/*
 * Declares the settings screen binding. It holds the clear-cache text, about text and list view,
 * fixed at construction, plus five bindable inputs whose setters a subclass implements. mSubtitle
 * has no abstract setter here, so only the implementing class can set it.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Protected so the implementing class can read these values in executeBindings.
   */
  @Bindable protected int mSettingType;
  @Bindable protected String mSubtitle;
  @Bindable protected boolean mDebugEnabled;
  @Bindable protected View.OnClickListener mDebugClickListener;
  @Bindable protected View.OnClickListener mBackClickListener;
  @NonNull
  public final TextView clearCacheText;
  @NonNull
  public final TextView aboutText;
  @NonNull
  public final RecyclerView listView;
  /**
   * The views arrive already resolved, and _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView clearCacheText, TextView aboutText, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCacheText = clearCacheText;
    this.aboutText = aboutText;
    this.listView = listView;
  }
  public abstract void setSettingType(int settingType);
  public abstract void setDebugClickListener(@Nullable View.OnClickListener debugClickListener);
  public abstract void setDebugEnabled(boolean debugEnabled);
  public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);
}
