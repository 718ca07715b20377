/*
 * Reads the current user from the AccountDataManager service and derives login and VIP flags from
 * it; a null current user means logged out and not VIP.
 */
package com.ss.android.learning.helpers;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;

public class UserUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static UserEntity getCurrentUser() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7276, new Class[0], UserEntity.class)) {
            return (UserEntity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7276, new Class[0], UserEntity.class);
        }
        // Each call asks the service again; nothing is cached here.
        return ServiceManager.getService(AccountDataManager.class).getCurrentUser();
    }

    public static boolean isVip() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7277, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7277, new Class[0], Boolean.TYPE);
        } else if (getCurrentUser() == null) {
            return false;
        } else {
            return getCurrentUser().isVipValid();
        }
    }

    public static boolean isLoggedIn() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7278, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7278, new Class[0], Boolean.TYPE);
        } else if (getCurrentUser() != null) {
            return true;
        } else {
            return false;
        }
    }
}
