/*
 * Debug-menu row that resets the "openedFreshCoupon" flag used for the new-user coupon popup. A
 * tap finds PreferenceDataManager, writes false to that key in the "openFreshCoupon" preferences
 * and shows a success toast.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.setting.PreferenceDataManager;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.MessageBus;

public class ClearFreshCouponAlertStatus extends DebugItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClearFreshCouponAlertStatus(Long id, Context context, MessageBus eventBus) {
        super(id, context, eventBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4446, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4446, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();

        label = "清除新人优惠券弹窗记录";

        secondaryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4447, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4447, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                PreferenceDataManager preferenceDataManager = ServiceLocator.getInstance().findService(PreferenceDataManager.class);
                // If no PreferenceDataManager is found, the tap does nothing and shows no toast.
                if (preferenceDataManager != null) {
                    SharedPreferences.Editor preferenceHelp = preferenceDataManager.getSharedPreferences("openFreshCoupon").edit();
                    // Writing false, rather than removing the key, leaves an explicit false
                    // stored.
                    preferenceHelp.putBoolean("openedFreshCoupon", false);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the toast can appear before the file is written.
                    preferenceHelp.apply();
                    // The toast uses the application context from what
                    // LearningApplication.initVersionAndChannel() returns, not the clicked view's
                    // context.
                    ViewUtils.showToast(LearningApplication.initVersionAndChannel().getApplicationContext(), "清除成功");
                }
            }
        };
    }
}
