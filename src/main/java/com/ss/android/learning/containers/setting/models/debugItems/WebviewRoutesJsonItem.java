/*
 * Debug toggle that decides whether webview routes come from a routes.json served through the
 * debug proxy. onInit shows the stored fetch flag as 启用 or 禁用. Turning it off takes effect at
 * once. Turning it on first requires the proxy checks to pass, then fetches the file on a
 * background thread and sets the flag only after the fetched text is stored. It depends on the
 * settings written by WebviewProxyItem and WebviewProxySwitchItem.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.bytedance.common.utility.h;
import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.MessageBus;

public class WebviewRoutesJsonItem extends DebugItemModel {
    public WebviewRoutesJsonItem(Long id, Context context, MessageBus messageBus) {
        super(id, context, messageBus);
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4493, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4493, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        final BindableStringViewModel switchModel = new BindableStringViewModel();
        switchModel.setValue(
                ServiceLocator.getInstance().getService(LocalSettingDataManager.class).getFetchRoutesJsonEnabled()?"启用":"禁用"
        );
        label = "是否从代理拉取routes(点击切换)";
        stringViewModel = switchModel;
        secondaryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4494, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4494, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                final LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
                final boolean fetchRoutes = !settingDataManager.getFetchRoutesJsonEnabled();
                // Disabling needs no network work: the flag is stored as false and the text set to
                // 禁用. Previously stored routes text is left in place.
                if (!fetchRoutes) {
                    settingDataManager.setFetchRoutesJsonEnabled(fetchRoutes);
                    switchModel.setValue("禁用");
                    return;
                }
                if (fetchRoutes) {
                    // Enabling is refused, with a toast and no state change, when the proxy flag
                    // is off or when k.a returns true for the stored proxy address.
                    if (!settingDataManager.getWebviewDebugProxyEnabled() || k.a(settingDataManager.getWebviewDebugProxy())) {
                        ViewUtils.showToast(LearningApplication.initVersionAndChannel().getApplicationContext(),"请先开启并设置webview代理");
                        return;
                    }
                }
                // Download routes.json from the debug proxy off the main thread
                new Thread() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4495, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4495, new Class[0], Void.TYPE);
                            return;
                        }
                        super.run();
                        // Any exception from the fetch or the setters is swallowed. A failed
                        // attempt therefore leaves the flag off and the text unchanged at 禁用, with
                        // no message shown to the user.
                        try {
                            String url = "http://" + settingDataManager.getWebviewDebugProxy() + "/routes.json";
                            h downloader = h.getDefault();
                            String routes = downloader.get(url);
                            // Routes are stored before the flag is set, so a failure before this
                            // point never leaves the flag on without routes; on success the text
                            // changes to 启用.
                            settingDataManager.setRoutesJsonFromWebviewProxy(routes);
                            settingDataManager.setFetchRoutesJsonEnabled(fetchRoutes);
                            switchModel.setValue("启用");
                        } catch (Exception e) {
                        }
                    }
                }.start();
            }
        };
    }
}
