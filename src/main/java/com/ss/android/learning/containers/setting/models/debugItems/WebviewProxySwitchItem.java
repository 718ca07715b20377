/*
 * Debug toggle for the webview-proxy enabled flag. onInit shows 启用 or 禁用 from the stored flag. The
 * secondary click reads the flag again, stores its negation and updates the text to match.
 * WebviewRoutesJsonItem refuses to turn route fetching on while this flag is off, so this row must
 * be enabled first.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.messagebus.MessageBus;

public class WebviewProxySwitchItem extends DebugItemModel {

    public static ChangeQuickRedirect patchRedirect;
    public WebviewProxySwitchItem(Long id, Context context, MessageBus messageBus) {
        super(id, context, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4491, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4491, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        final BindableStringViewModel switchModel = new BindableStringViewModel();
        switchModel.setValue(
                ServiceLocator.getInstance().getService(LocalSettingDataManager.class).getWebviewDebugProxyEnabled()?"启用":"禁用"
        );
        label = "是否启用webview代理（点击切换）";
        stringViewModel = switchModel;
        secondaryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4492, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4492, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Looking the manager and flag up on each click means the toggle always starts
                // from the current stored value. For example, stored true gives enabled false and
                // the text 禁用.
                LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
                Boolean enabled = !settingDataManager.getWebviewDebugProxyEnabled();
                // Storage is updated before the text, so the row never displays a state that was
                // not saved.
                settingDataManager.setWebviewDebugProxyEnabled(enabled);
                switchModel.setValue(enabled?"启用":"禁用");
            }
        };
    }
}
