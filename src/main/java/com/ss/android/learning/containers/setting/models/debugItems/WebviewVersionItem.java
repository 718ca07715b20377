/*
 * Read-only debug row that shows the package version for the saved gecko channel next to a fixed
 * built-in number. onInit reads the channel from LocalSettingDataManager, asks GeckoAdapter for
 * that channel's package version, and formats both into one string. The text is computed once and
 * there is no click handler, so a channel changed through WebiviewChannelItem shows here only
 * after this row is initialised again.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.components.webview.GeckoAdapter;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.messagebus.MessageBus;

public class WebviewVersionItem extends DebugItemModel {
    public static ChangeQuickRedirect patchRedirect;
    public WebviewVersionItem(Long id, Context context, MessageBus messageBus) {
        super(id, context, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4496, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4496, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        String channel = settingDataManager.getDebugGeckoChannel();
        // String.valueOf turns the version into text for the %s slot below, while the fixed number
        // fills the %d slot.
        String version = String.valueOf(GeckoAdapter.getPackageVersion(channel));
        label = "webview version|内置bundle";
        // Shown as "<package version>|<built-in bundle version>"
        stringViewModel = new BindableStringViewModel(
                String.format("%s|%d", version, 4075127)
        );
    }
}
