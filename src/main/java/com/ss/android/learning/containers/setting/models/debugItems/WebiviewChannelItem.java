/*
 * Editable debug row for the gecko channel used by webview packages. onInit loads the saved
 * channel into a BindableStringViewModel and sets viewType 2 with a primary clickListener. On
 * click, the model's current text is saved as the channel and a success toast is shown. Cached
 * packages are then loaded when GeckoAdapter has no local package for that channel, and an update
 * check runs in every case.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.components.webview.GeckoAdapter;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.MessageBus;

public class WebiviewChannelItem extends DebugItemModel {
    public static ChangeQuickRedirect patchRedirect;
    public WebiviewChannelItem(Long id, Context context, MessageBus messageBus) {
        super(id, context, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4487, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4487, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        final LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        final BindableStringViewModel channelModel = new BindableStringViewModel(settingDataManager.getDebugGeckoChannel());
        label = "gecko channel：";
        // viewType 2 is also set by WebviewProxyItem, the other row whose click saves the model's
        // text rather than toggling a flag.
        viewType = 2;
        stringViewModel = channelModel;
        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4488, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4488, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The saved value is whatever the bound model holds at click time, with no
                // validation; an empty entry is stored as is.
                settingDataManager.setDebugGeckoChannel(channelModel.getValue());
                ViewUtils.showToast(contextRef.get(), "设置成功");
                // Cached packages are loaded only when the lookup returns null, so a channel that
                // already has a local package is not reloaded; checkUpdate then runs either way.
                if (GeckoAdapter.getLocalPackage(channelModel.getValue()) == null) {
                    GeckoAdapter.loadCachedPackages();
                }
                GeckoAdapter.checkUpdate();
            }
        };
    }
}
