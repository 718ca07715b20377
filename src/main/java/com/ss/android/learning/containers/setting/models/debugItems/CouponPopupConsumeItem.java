/*
 * Debug-menu row that shows and flips the coupon-popup-consume boolean kept in
 * LocalSettingDataManager. The value is shown as "是" or "否" via consumeText. Each tap inverts the
 * stored value, saves it and updates the shown text.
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

public class CouponPopupConsumeItem extends DebugItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CouponPopupConsumeItem(Long id, Context context, MessageBus eventBus) {
        super(id, context, eventBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4448, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4448, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();

        final LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        boolean consume = settingDataManager.getCouponPopupConsume();
        final BindableStringViewModel viewModel = new BindableStringViewModel(consumeText(consume));
        label = "优惠券弹窗后事件是否被消费：";
        stringViewModel = viewModel;

        secondaryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4449, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4449, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The new value comes from the stored flag, not from the shown text, so the row
                // re-syncs if the setting was changed elsewhere. For example, stored false becomes
                // true and the row then shows "是".
                boolean newValue = !settingDataManager.getCouponPopupConsume();
                settingDataManager.setCouponPopupConsume(newValue);
                viewModel.setValue(consumeText(newValue));
            }
        };
    }

    /**
     * Maps true to "是" and false to "否". It is used both for the initial text and after each
     * toggle, so the two always share the same wording.
     */
    public String consumeText(boolean consume) {
        return consume ? "是" : "否";
    }

}
