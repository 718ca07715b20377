/*
 * Event object carrying the new current user and, when the two-argument constructor is used, the
 * previous user, so listeners can compare the two. Both values are set once and only read
 * afterwards.
 */
package com.ss.android.learning.models.account.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.models.account.entities.UserEntity;

public class AccountChangeEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private UserEntity mOldUser;
    private UserEntity mUser;

    /**
     * With this constructor there is no previous user, so getOldUser returns null.
     */
    public AccountChangeEvent(UserEntity user) {
        this.mUser = user;
        this.mOldUser = null;
    }

    public AccountChangeEvent(UserEntity user, UserEntity oldUser) {
        this.mUser = user;
        this.mOldUser = oldUser;
    }

    public UserEntity getUser() {
        return this.mUser;
    }

    public UserEntity getOldUser() {
        return this.mOldUser;
    }
}
