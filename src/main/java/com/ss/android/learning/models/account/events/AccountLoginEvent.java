/*
 * Immutable event that carries the user who has just logged in, fixed when the event is built.
 */
package com.ss.android.learning.models.account.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.models.account.entities.UserEntity;

public class AccountLoginEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private UserEntity mUser;

    public AccountLoginEvent(UserEntity user) {
        this.mUser = user;
    }

    public UserEntity getUser() {
        return this.mUser;
    }
}
