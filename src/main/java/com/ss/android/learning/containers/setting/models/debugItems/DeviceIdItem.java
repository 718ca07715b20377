/*
 * Debug-menu row labelled "device id" that binds the string returned by AppLog.l() when onInit
 * runs. No listener is set, so the shown text is taken once per initialisation.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.messagebus.MessageBus;

public class DeviceIdItem extends DebugItemModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeviceIdItem(Long id, Context context, MessageBus eventBus) {
        super(id, context, eventBus);
    }
    @Override
    public void onInit() {
        // If a Robust patch is registered for this method, its body replaces the code below,
        // including super.onInit().
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4453, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4453, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        label = "device id";
        stringViewModel = new BindableStringViewModel(AppLog.l());
    }
}
