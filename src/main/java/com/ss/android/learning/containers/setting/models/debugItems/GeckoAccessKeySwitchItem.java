/*
 * Debug row that shows and toggles the stored flag for the production Gecko access key. onInit
 * renders the current value as 是 or 否 through toYesNo. Each tap flips the value in
 * LocalSettingDataManager and pushes the new text into the same view model.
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

public class GeckoAccessKeySwitchItem extends DebugItemModel {

    public static ChangeQuickRedirect changeRedirect;

    public GeckoAccessKeySwitchItem(Long id, Context contextRef, MessageBus messageBus) {
        super(id, contextRef, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4465, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4465, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();

        LocalSettingDataManager dataManager = ServiceLocator.getInstance().obtain(LocalSettingDataManager.class);
        // This value is used only for the initial text, and the click handler re-reads storage
        // instead of using it.
        final boolean enableProductAccessKey = dataManager.getEnableProductAccessKey();
        final BindableStringViewModel viewModel = new BindableStringViewModel(toYesNo(enableProductAccessKey));
        label = "启用线上gecko access key：";
        stringViewModel = viewModel;
        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4466, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4466, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Toggle from the stored value so repeated clicks keep switching
                final boolean newValue = !dataManager.getEnableProductAccessKey();
                dataManager.setEnableProductAccessKey(newValue);
                // Storage is written before the text changes, so the row shows the value just
                // saved; for example, a stored false shows 否, and a tap stores true and shows 是.
                viewModel.setValue(toYesNo(newValue));
            }
        };

    }

    /**
     * Maps true to 是 and false to 否, and serves both the first render and every toggle, so the two
     * always match.
     */
    public String toYesNo(boolean value) {
        return value ? "是" : "否";
    }
}
