/*
 * Holds the two text views of one plugin-info list row together with the PluginInfoModel bound to
 * it; ContainerPlugininfoItemBindingImpl supplies the views from the inflated layout and decides
 * how the model reaches them.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.setting.models.PluginInfoModel;

/**
 * Plugin信息Item dataBinding类
 */
public abstract class ContainerPlugininfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;

  @NonNull
  public final TextView packageName;
  /**
   * Written by ContainerPlugininfoItemBindingImpl.setPluginInfo, which only stores it.
   */
  @Bindable
  protected PluginInfoModel pluginInfo;

  public ContainerPlugininfoItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        TextView info, TextView packageName) {
    super(bindingComponent, root, localFieldCount);
    this.info = info;
    this.packageName = packageName;
  }
}
