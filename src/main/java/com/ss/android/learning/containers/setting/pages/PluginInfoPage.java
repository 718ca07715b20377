/*
 * Lists plugins with PluginInfoListAdapter and shows whether the Cronet adapter has been set.
 * Tapping a row opens a dialog with the plugin's describe() text and a neutral button. That button
 * offers install or uninstall depending on isInstalled. updatePlugins refreshes the status line
 * and then replaces the list, and refreshCronetStatus runs both at inflation and on every update.
 */
package com.ss.android.learning.containers.setting.pages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.containers.setting.adapters.PluginInfoListAdapter;
import com.ss.android.learning.containers.setting.models.PluginInfoModel;
import com.ss.android.learning.databinding.ContainerSettingDebugPlugininfoBinding;
import com.ss.android.learning.plugin.PluginManager;
import com.ss.android.learning.plugin.cronet.CronetPluginAdapter;
import com.ss.android.learning.utils.ViewUtils;

import io.reactivex.functions.Function3;

import java.util.List;

public class PluginInfoPage extends BaseBindingFragment<ContainerSettingDebugPlugininfoBinding> {
    protected RecyclerView recyclerView;
    protected PluginInfoListAdapter adapter;

    @Override
    public void onInflated() {
        super.onInflated();
        // The list comes from the binding's pluginList field, not from a view lookup.
        recyclerView = getBinding().pluginList;
        adapter = new PluginInfoListAdapter(rootView.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));

        // The listener receives the tapped view, its holder and its position. It returns true once
        // the dialog is shown.
        adapter.setOnItemClickListener(new Function3<View, RecyclerView.ViewHolder, Integer, Boolean>() {
            @Override
            public Boolean apply(View view, RecyclerView.ViewHolder holder, Integer position) throws Exception {
                // The item is final so the dialog's button listeners can capture it after this
                // method returns.
                final PluginInfoModel item = adapter.getItem(position);
                // The OK button has a null listener, so it only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setTitle("插件详情")
                        .setMessage(item.describe())
                        .setPositiveButton("OK", null);

                if (item.isInstalled) {
                    builder.setNeutralButton("卸载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // No removal call is made here. Success means
                            // PluginManager.hasPluginPackage returns false for the package name at
                            // the moment of the tap.
                            boolean uninstallSuccess = !PluginManager.hasPluginPackage(item.pluginAttribute.mPackageName);
                            ViewUtils.showToast(rootView.getContext(), uninstallSuccess ? "卸载成功，如果插件已加载可能需要重启APP" : "卸载失败", 0);

                        }
                    });
                }else {
                    builder.setNeutralButton("安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The toast is shown right after loadPlugin is called. It does not
                            // wait for any download or install result.
                            PluginManager.loadPlugin(item.pluginAttribute.mPackageName);
                            ViewUtils.showToast(rootView.getContext(), "已请求下载安装该插件", 0);
                        }
                    });
                }

                builder.create().show();
                return true;
            }
        });

        refreshCronetStatus();
    }

    /**
     * Reads CronetPluginAdapter.isSetAdapterSuccess() and writes "CronetAdatper:" followed by one
     * of two labels into cronetStatusText.
     */
    private void refreshCronetStatus() {
        boolean setAdapterSuccess = CronetPluginAdapter.isSetAdapterSuccess();
        getBinding().cronetStatusText.setText("CronetAdatper:" + (setAdapterSuccess ? "已设置" :
                "未设置" ));
    }

    /**
     * The status line is refreshed before the items are replaced. Both steps need onInflated to
     * have run first.
     */
    public void updatePlugins(List<PluginInfoModel> list) {
        refreshCronetStatus();
        adapter.setItems(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_setting_debug_plugininfo;
    }
}
