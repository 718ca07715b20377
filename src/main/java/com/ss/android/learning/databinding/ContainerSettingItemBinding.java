/*
 * Declares the abstract base for a single settings row binding. It exposes the row's SwitchButton,
 * keeps the bindable SettingItem that drives the row, and requires setSettingItem.
 * ContainerSettingItemBindingImpl turns the item's type, texts, flags and listeners into the row's
 * text, visibility, checked state and click handlers.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.ss.android.learning.containers.setting.models.SettingItem;

public abstract class ContainerSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final SwitchButton switchButton;
    @Bindable
    protected SettingItem mSettingItem;

    public ContainerSettingItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SwitchButton switchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchButton = switchButton;
    }
    public abstract void setSettingItem(@Nullable SettingItem settingItem);
}
