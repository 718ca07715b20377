/*
 * Debug-menu row that switches the server setting kept in LocalSettingDataManager between offline
 * ("线下") and online ("线上"). onInit shows the current choice. A tap flips and stores the flag,
 * updates the text and then calls switchEnvironment. switchEnvironment clears the local tables,
 * refreshes account data and posts a SettingBase event carrying the new flag. When
 * LearningConstants.DEBUG is set, the tap is refused with a toast and nothing changes.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.LearningConstants;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.containers.setting.base.SettingBase;
import com.ss.android.learning.dao.DBManager;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.MessageBus;

public class DebugProxyItem extends DebugItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DebugProxyItem(Long id, Context context, MessageBus eventBus) {
        super(id, context, eventBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4450, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4450, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        final BindableStringViewModel viewModel = new BindableStringViewModel();
        final LocalSettingDataManager dataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        // A true flag shows "线下" and false shows "线上". The click handler uses the same mapping.
        viewModel.setValue(dataManager.getUseDebugServer() ? "线下" : "线上");
        label = "是否使用线下环境（点击切换）";
        stringViewModel = viewModel;

        secondaryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4452, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4452, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The DEBUG check comes before any state change, so in that case nothing is
                // stored, cleared or posted.
                if (LearningConstants.DEBUG) {
                    ViewUtils.showToast(view.getContext(), "boe环境下只允许访问线上");
                    return;
                }
                LocalSettingDataManager dataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
                // This inverts the stored value, so two taps return to the starting setting and
                // run switchEnvironment twice.
                Boolean value = !dataManager.getUseDebugServer();
                // The flag is saved before switchEnvironment runs, so anything handling the posted
                // SettingBase can already read the new value from the manager.
                dataManager.setUseDebugServer(value);
                viewModel.setValue(value ? "线下" : "线上");
                switchEnvironment(value);
            }
        };
    }

    //切换服务器后清空本地数据、刷新账号信息并通知设置变更
    public void switchEnvironment(boolean debug) {
        if (PatchProxy.isSupport(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4451, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4451, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // All local tables are cleared before account data is requested again for the new server
        // setting.
        DBManager.inst(contextRef.get()).clearAllTable();
        AccountDataManager accountManager = ServiceManager.getService(AccountDataManager.class);
        RxSubscribeUtil.subscribe2(accountManager.refreshUserInfo(true));
        accountManager.updateRechargeAmountList();

        SettingBase settingBase = new SettingBase(debug);
        // The event is posted via the static BusProvider, not through the MessageBus passed to
        // this item's constructor.
        BusProvider.post(settingBase);
    }
}
