/*
 * Shows each PluginInfoModel as a container_plugininfo_item row, with the plugin's package name in
 * the info view and a status line in the view named packageName. Every view type uses the same
 * layout with data binding switched on, so onBindView can cast the binding it receives.
 */
package com.ss.android.learning.containers.setting.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.setting.models.PluginInfoModel;
import com.ss.android.learning.databinding.ContainerPlugininfoItemBinding;

public class PluginInfoListAdapter extends SimpleClickableRecyclerAdapter<PluginInfoModel , SimpleViewHolder>{
    public PluginInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView, int viewType) {
        return new SimpleViewHolder(itemView, viewType);
    }

    @Override
    public void onBindView(ViewDataBinding localBinding, SimpleViewHolder holder, int position) {
        // With a null binding the method returns early, and the recycled row keeps whatever text
        // it showed before.
        if (localBinding == null) {
            return;
        }

        // This cast holds because getLayoutId returns container_plugininfo_item for every view
        // type and needDataBinding always returns true.
        ContainerPlugininfoItemBinding binding = (ContainerPlugininfoItemBinding)localBinding;
        final PluginInfoModel item = getItem(position);
        binding.info.setText(item.pluginAttribute.mPackageName);

        StringBuilder statusText = new StringBuilder();

        // For example, an installed and loaded plugin at version 3 gives "已安装 | 已加载 | version:3".
        // A plugin that is not installed gives only "未安装", with no load state or version.
        if (item.isInstalled) {
            statusText.append("已安装");
            statusText.append(" | ");
            statusText.append(item.isLoaded ? "已加载" : "未加载");
            statusText.append(" | ");
            statusText.append("version:");
            statusText.append(item.installedVersion);
        }else {
            statusText.append("未安装");
        }
        binding.packageName.setText(statusText.toString());

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.container_plugininfo_item;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }
}
