/*
 * Refetches settings whenever an account logs in or logs out, sending both events through the same
 * refresh method. The fetch comes from the SettingDataManager service. It is subscribed on a new
 * thread and observed on a new thread rather than on the thread that posted the event, and the
 * result is passed to RxSubscribeUtil.subscribe2.
 */
package com.ss.android.learning.common.events;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.schedulers.Schedulers;

/**
 * 刷新setting信息
 */
public class SettingRefreshHandler {
    public static ChangeQuickRedirect redirect;

    @Subscriber
    public void onLogin(AccountLoginEvent loginEvent) {
        if (PatchProxy.isSupport(new Object[]{loginEvent}, this, redirect, false, 248, new Class[]{AccountLoginEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginEvent}, this, redirect, false, 248, new Class[]{AccountLoginEvent.class}, Void.TYPE);
            return;
        }
        refreshSettings();
    }

    @Subscriber
    public void onLogout(AccountLogoutEvent logoutEvent) {
        if (PatchProxy.isSupport(new Object[]{logoutEvent}, this, redirect, false, 249, new Class[]{AccountLogoutEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logoutEvent}, this, redirect, false, 249, new Class[]{AccountLogoutEvent.class}, Void.TYPE);
            return;
        }
        refreshSettings();
    }

    /**
     * Public, so it can also be called directly. When the SettingDataManager service is
     * unavailable it returns without fetching, so that refresh is skipped instead of throwing.
     */
    public void refreshSettings() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 250, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 250, new Class[0], Void.TYPE);
            return;
        }
        SettingDataManager manager = ServiceManager.getService(SettingDataManager.class);
        if (manager == null) {
            return;
        }
        // Schedulers.newThread gives each subscription a fresh thread, so a login followed by a
        // logout starts two independent fetches on separate threads.
        RxSubscribeUtil.subscribe2(manager.fetchSetting()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread()));
    }

}
