/*
 * Keeps AppLog's account data in step with the signed-in user. When an account change event
 * arrives on the message bus, the user's id and session key go to AppLog, and AppLog.i() is then
 * handed to a helper obtained for the application instance.
 */
package com.ss.android.learning.common.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.messagebus.Subscriber;

/**
 * 账号切换时同步AppLog的用户信息
 */
public class AccountEventHandler {
    public static ChangeQuickRedirect redirect;
    @Subscriber
    public void onAccountChange(AccountChangeEvent event) {
        // When a Robust patch is installed for this method, PatchProxy runs the patched version
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{event}, this, redirect, false, 242, new Class[]{AccountChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, redirect, false, 242, new Class[]{AccountChangeEvent.class}, Void.TYPE);
            return;
        }
        UserEntity user = event.getUser();

        // Both values fall back together: with no user the id becomes 0 and the session key an
        // empty string.
        AppLog.a(user != null ? user.id : 0);
        AppLog.b(user != null ? user.sessionKey : "");

        com.ss.android.newmedia.redbadge.b.a_2.a(LearningApplication.getInstance()).d(AppLog.i());
    }
}
