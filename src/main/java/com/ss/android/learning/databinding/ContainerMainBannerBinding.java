/*
 * Declares the banner container binding, which exposes the Banner view and a @Bindable aspectRatio
 * float that the implementation stores and applies through setAspectRatio.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class ContainerMainBannerBinding extends ViewDataBinding {
  @NonNull public final Banner banner;

  @Bindable protected float aspectRatio;

  public ContainerMainBannerBinding(
      DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setAspectRatio(float aspectRatio);
}
