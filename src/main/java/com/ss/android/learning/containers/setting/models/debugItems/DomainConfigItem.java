/*
 * Debug row for editing the test domain name. onInit loads the stored name from
 * LocalSettingDataManager into a BindableStringViewModel that the row exposes as stringViewModel.
 * The secondary click writes the edited text back. resetAppData then clears every local database
 * table, starts the account refresh calls and posts a SettingBase event carrying the debug-server
 * flag. The view model created in onInit is shared with the listener, so the saved value is
 * whatever the model holds at tap time.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.base.SettingBase;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.dao.DBManager;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.MessageBus;

public class DomainConfigItem extends DebugItemModel {

    public static ChangeQuickRedirect changeRedirect;

    public DomainConfigItem(Long id, Context contextRef, MessageBus messageBus) {
        super(id, contextRef, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4456, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4456, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        LocalSettingDataManager settingDataManager = serviceLocator.obtain(LocalSettingDataManager.class);

        // The initial value is a snapshot taken in onInit, and later changes to the stored name
        // are not shown until the row is initialised again.
        BindableStringViewModel domainModel = new BindableStringViewModel(settingDataManager.getTestDomainName());


        label = "测试域名设置：";
        // As in the other viewType 2 rows here, the action is on secondaryClickListener rather
        // than clickListener.
        viewType = 2;
        stringViewModel = domainModel;
        secondaryClickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4458, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4458, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ServiceLocator serviceLocator = ServiceLocator.getInstance();
                LocalSettingDataManager settingDataManager = serviceLocator.obtain(LocalSettingDataManager.class);

                // The domain is saved before resetAppData, so the stored value is already updated
                // when the reset and the bus event happen.
                settingDataManager.setTestDomainName(domainModel.getValue());

                // resetAppData gets the current value of getUseDebugServer(). It is true when the
                // debug server flag is on and false when it is off.
                Boolean needDebugServer = settingDataManager.getUseDebugServer();
                resetAppData(needDebugServer);

                ViewUtils.showToast(contextRef.get(), "域名设置成功");

            }
        };

    }


    /**
     * Resets local state after a server setting change. It wipes all DBManager tables, starts a
     * forced user-info refresh and a recharge list update, then posts SettingBase(testServe) on
     * the bus. For the PatchProxy call the boolean is boxed as a Byte, 1 for true and 0 for false.
     */
    public void resetAppData(boolean testServe) {
        if (PatchProxy.isSupport(new Object[]{new Byte(testServe ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 4457, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(testServe ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 4457, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Clearing the tables comes before any refresh this method starts.
        DBManager.inst((contextRef.get())).clearAllTable();
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        RxSubscribeUtil.subscribe2(accountDataManager.refreshUserInfo(true));
        accountDataManager.updateRechargeAmountList();

        BusProvider.post(new SettingBase(testServe));

    }
}
