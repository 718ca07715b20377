/*
 * Declares the abstract base for the plugin-info debug screen binding. It exposes cronetStatusText
 * and pluginList, the views that ContainerSettingDebugPlugininfoBindingImpl finds by id. It also
 * keeps a bindable click listener that setClickListener changes, and the implementation hands that
 * listener to the layout's title bar on each bind.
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

public abstract class ContainerSettingDebugPlugininfoBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final TextView cronetStatusText;
    @NonNull
    public final RecyclerView pluginList;

    public ContainerSettingDebugPlugininfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cronetStatusText
        , RecyclerView pluginList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cronetStatusText = cronetStatusText;
        this.pluginList = pluginList;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
