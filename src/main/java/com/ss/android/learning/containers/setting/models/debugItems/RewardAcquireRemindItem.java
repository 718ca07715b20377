/*
 * Debug row for editing the reward-acquire reminder test type. onInit loads the stored value from
 * LocalSettingDataManager into the view model. The secondary click writes whatever text the model
 * holds back to settings and shows a toast. Unlike the domain row, saving triggers no data reset
 * or bus event.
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
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.MessageBus;

public class RewardAcquireRemindItem extends DebugItemModel {

    public static ChangeQuickRedirect changeRedirect;

    public RewardAcquireRemindItem(Long id, Context contextRef, MessageBus messageBus) {
        super(id, contextRef, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4477, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4477, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        LocalSettingDataManager settingDataManager = serviceLocator.obtain(LocalSettingDataManager.class);
        // A snapshot of the stored type taken when onInit runs, which is not re-read later.
        BindableStringViewModel testType = new BindableStringViewModel(settingDataManager.getRewardAcquireTestType());

        label = "积分获得提醒测试类型设置：";
        // Follows the viewType 2 pattern of the other editable rows here, with the action on
        // secondaryClickListener.
        viewType = 2;
        stringViewModel = testType;
        secondaryClickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4478, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4478, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ServiceLocator serviceLocator = ServiceLocator.getInstance();
                LocalSettingDataManager settingDataManager = serviceLocator.obtain(LocalSettingDataManager.class);

                // No validation is done, so the text is stored as it is, including an empty value.
                settingDataManager.setRewardAcquireTestType(testType.getValue());

                // The toast follows the setter call directly and does not check its result.
                ViewUtils.showToast(contextRef.get(), "设置成功");

            }
        };

    }


}
