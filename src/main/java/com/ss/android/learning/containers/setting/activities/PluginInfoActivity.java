/*
 * Shows a debug list of registered plugins with their install, load and version state, reached
 * through "//debug/plugininfo". initListeners rebuilds the whole model list from PluginRegistry
 * and PluginManager and pushes it to the page. It runs on creation, on the page's refresh click,
 * and from both plugin state callbacks. The pluginListener field is created with the instance,
 * registered in onCreate, and unregistered and then cleared in onDestroy.
 */
package com.ss.android.learning.containers.setting.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bytedance.frameworks.plugin.PluginStateListener;
import com.bytedance.frameworks.plugin.dependency.PluginAttribute;
import com.bytedance.plugins.PluginRegistry;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.setting.models.PluginInfoModel;
import com.ss.android.learning.containers.setting.pages.PluginInfoPage;
import com.ss.android.learning.plugin.PluginManager;
import com.ss.android.learning.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@RouteUri({"//debug/plugininfo"})
public class PluginInfoActivity extends CommonActivity<PluginInfoPage> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Class<PluginInfoPage> getViewClass() {
        return PluginInfoPage.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4407, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4407, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        initListeners();
        // Refresh click: rebuilds the list from the current registry state and shows a short toast
        // confirming the refresh.
        viewDelegate.getBinding().setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4412, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4412, new Class[]{View.class}, Void.TYPE);
                } else {
                    initListeners();
                    ViewUtils.showToast(PluginInfoActivity.this, "已刷新", Toast.LENGTH_SHORT);
                }
            }
        });
        // Registered after the first build, so any plugin install or load reported from here on
        // triggers another rebuild.
        PluginRegistry.registerListener(pluginListener);
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4408, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4408, new Class[0], Void.TYPE);
            return;
        }
        // Builds one model per registered plugin, in the order the registry returns them; an empty
        // registry gives an empty list, which still replaces the one shown.
        List<PluginInfoModel> models = new ArrayList<>();
        List<PluginAttribute> pluginAttributes = PluginRegistry.getPluginAttributes();
        for (PluginAttribute attr : pluginAttributes) {
            PluginInfoModel model = new PluginInfoModel();
            model.pluginAttribute = attr;
            String packageName = attr.mPackageName;
            // isInstalled comes from hasPluginPackage and isLoaded from isPluginInstalled, both
            // keyed by the plugin's package name.
            model.isInstalled = PluginManager.hasPluginPackage(packageName);
            model.isLoaded = PluginManager.isPluginInstalled(packageName);
            // The version is read only for plugins whose package is present; for example, a plugin
            // with no package gets installedVersion -1.
            if (model.isInstalled) {
                model.installedVersion = PluginRegistry.getInstalledVersion(packageName);
            } else {
                model.installedVersion = -1;
            }
            models.add(model);
        }
        viewDelegate.updatePlugins(models);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4409, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4409, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregisters the same instance registered in onCreate, then clears the field so the
        // activity no longer holds it.
        PluginRegistry.unregisterListener(pluginListener);
        pluginListener = null;
    }

    // The field initializer runs during construction, before onCreate, so the listener exists when
    // it is registered; both callbacks ignore their arguments and rebuild the full list.
    private PluginStateListener pluginListener = new PluginStateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPluginInstallFinished(String uuid, boolean isSuccess) {
            // The boolean is boxed as a Byte of 1 or 0 to fit PatchProxy's argument array.
            if (PatchProxy.isSupport(new Object[]{uuid, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4410, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{uuid, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4410, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            } else {
                PluginInfoActivity.this.initListeners();
            }
        }

        @Override
        public void onPluginLoaded(String s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 4411, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 4411, new Class[]{String.class}, Void.TYPE);
            } else {
                PluginInfoActivity.this.initListeners();
            }
        }
    };
}
