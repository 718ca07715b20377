/*
 * Debug-menu row that edits the WebView path of the seven-day reward, kept in
 * LocalSettingDataManager. onInit shows the stored path in an editable string model. On click the
 * typed value is stored back, and then the route string "//weekReward" is handed, with the item's
 * context, to h.a(...).a().
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.messagebus.MessageBus;

public class ActivateRewardPathItem extends DebugItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ActivateRewardPathItem(Long id, Context context, MessageBus eventBus) {
        super(id, context, eventBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4434, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4434, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        // The manager is looked up again inside the listener at click time rather than captured
        // from here.
        LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        String reward = settingDataManager.getActivatePath();
        final BindableStringViewModel viewModel = new BindableStringViewModel(reward);
        label = "七天领取WebView路径：";
        viewType = 2;
        stringViewModel = viewModel;

        // The listener reads viewModel at click time, so it sees whatever the user typed after
        // onInit, not the initial path.
        clickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4435, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4435, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
                // The text is stored exactly as typed, with no trimming or validation. It is
                // stored before the route call, so a failure there does not undo the save.
                settingDataManager.setActivatePath(viewModel.getValue());
                h.a(contextRef.get(), "//weekReward").a();
            }
        };
    }
}
