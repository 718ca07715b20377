/*
 * Debug-menu row for the stored day count of the seven-day reward. onInit reads the count from
 * LocalSettingDataManager into an editable string model. On click the typed text is parsed, saved
 * back and passed to ActivateRewardActivity.fetchAndShowReward. The same manager instance and view
 * model are shared between initialisation and the listener.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.activateReward.activities.ActivateRewardActivity;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.messagebus.MessageBus;

public class ActivateAwardDaySwitchItem extends DebugItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ActivateAwardDaySwitchItem(Long id, Context context, MessageBus eventBus) {
        super(id, context, eventBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4432, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4432, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        final LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        Integer activateDays = settingDataManager.getActivateDays();
        // A null stored count is shown as an empty string, which the click handler turns back into
        // null.
        final BindableStringViewModel viewModel = new BindableStringViewModel(activateDays != null ? String.valueOf(activateDays) : "");

        label = "七天领取当前天数：";
        viewType = 2;
        stringViewModel = viewModel;
        clickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4433, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4433, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Trimmed so " 3 " parses as 3. An empty or whitespace-only entry leaves value
                // null, which is saved as null and passed on as null.
                String days = viewModel.getValue().trim();
                Integer value = null;
                try {
                    if(!TextUtils.isEmpty(days)){
                        // Non-numeric text such as "3a" throws NumberFormatException here, before
                        // anything is saved, and the catch below shows it in a toast.
                        value = Integer.valueOf(days);
                    }
                    // The save runs first, so the typed days are stored even if the fetch throws.
                    settingDataManager.setActivateDays(value);
                    ActivateRewardActivity.fetchAndShowReward(value,true);
                }catch (Exception e){
                    Toast.makeText(view.getContext(), "设置失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
