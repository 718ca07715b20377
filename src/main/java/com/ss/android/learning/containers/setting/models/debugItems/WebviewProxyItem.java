package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.MessageBus;

public class WebviewProxyItem  extends DebugItemModel{
    public static ChangeQuickRedirect patchRedirect;
    public WebviewProxyItem(Long id, Context context, MessageBus messageBus) {
        super(id, context, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4489, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4489, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        // This local supplies only the initial value; the click handler fetches the manager again
        // from ServiceLocator.
        LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        final BindableStringViewModel proxyModel= new BindableStringViewModel(settingDataManager.getWebviewDebugProxy());
        label = "webview代理：";
        viewType = 2;
        stringViewModel = proxyModel;
        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4490, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4490, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The text is stored unchecked, so an empty or malformed entry is saved too. The
                // separate enabled flag toggled by WebviewProxySwitchItem is not touched here.
                ServiceLocator.getInstance().getService(LocalSettingDataManager.class)
                        .setWebviewDebugProxy(proxyModel.getValue());
                ViewUtils.showToast(contextRef.get(), "设置成功");
            }
        };
    }
}
