/*
 * Debug-settings toggle for the stored splash-open flag. onInit reads the flag from
 * LocalSettingDataManager and shows it as 是 or 否 through a BindableStringViewModel. It also
 * installs a secondary click listener that flips the flag in storage and refreshes the displayed
 * text. On each click the stored value, not the displayed text, decides the new state.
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

public class SplashOpenSwitchItem extends DebugItemModel {
    public static ChangeQuickRedirect patchRedirect;
    public SplashOpenSwitchItem(Long id, Context context, MessageBus messageBus) {
        super(id, context, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4484, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4484, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        final LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        final BindableStringViewModel stringViewModel = new BindableStringViewModel(toggleText(settingDataManager.getSplashOpen()));
        label = "是否固定开启开屏倒计时(点击切换)：";
        this.stringViewModel = stringViewModel;
        this.secondaryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4485, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4485, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Re-reading the stored flag on each click keeps repeated taps alternating
                // correctly even if the setting changed elsewhere. For example, stored false
                // becomes true and the text becomes 是.
                boolean splashOpen = !settingDataManager.getSplashOpen();
                settingDataManager.setSplashOpen(splashOpen);
                SplashOpenSwitchItem.this.stringViewModel.setValue(toggleText(splashOpen));
            }
        };
    }

    /**
     * Maps true to 是 and false to 否. It is used both for the initial text and after each toggle,
     * so the two always use the same wording.
     */
    public String toggleText(boolean bool) {
        return bool ? "是" : "否";
    }
}
