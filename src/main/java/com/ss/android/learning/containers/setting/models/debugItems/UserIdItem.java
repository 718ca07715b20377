/*
 * Read-only debug row that shows the current account's user id. onInit fetches AccountDataManager
 * from ServiceManager, sets the label and fills the view model once. There is no click listener,
 * so the text reflects the account as it was at init time only.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.messagebus.MessageBus;

public class UserIdItem extends DebugItemModel {
    public static ChangeQuickRedirect patchRedirect;
    public UserIdItem(Long id, Context context, MessageBus messageBus) {
        super(id, context, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4486, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4486, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        final AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        label = "user id";
        // With no logged-in user the row shows an empty string instead of failing. Otherwise
        // userId is converted with String.valueOf.
        stringViewModel = new BindableStringViewModel(
                accountDataManager.getCurrentUser()!=null?String.valueOf(accountDataManager.getCurrentUser().userId):""
        );
    }


}
