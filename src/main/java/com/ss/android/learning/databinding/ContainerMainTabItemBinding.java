/*
 * Declares the tab item binding: a subclass passes in the active circle, icon and Lottie animation
 * view, and implements setItem, which stores the model in mItem and refreshes the views.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ss.android.learning.containers.main.views.TabItemView;

public abstract class ContainerMainTabItemBinding extends ViewDataBinding {
  @NonNull
  public final View activeCircle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView animationView;

  @Bindable
  protected TabItemView.TabItemModel mItem;

  public ContainerMainTabItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View activeCircle, ImageView icon, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeCircle = activeCircle;
    this.icon = icon;
    this.animationView = animationView;
  }

  public abstract void setItem(@Nullable TabItemView.TabItemModel Item);
}
