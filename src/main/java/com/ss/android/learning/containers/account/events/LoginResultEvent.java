/*
 * Carries the result of a login attempt as an integer code plus either a user or a message,
 * together with the caller's state string. Three factories fix the code: successOf uses 0 with the
 * user, failureOf uses -1 with the message, and cancelOf uses -2 with neither. isSuccess and
 * isCancel read the code back, so a failure is the case where both return false.
 */
package com.ss.android.learning.containers.account.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.account.entities.UserEntity;

public class LoginResultEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private UserEntity user;
    private String message;
    private String state;
    private int code;

    /**
     * The public constructor accepts any code; a code other than 0 and -2, such as -1 or 5, makes
     * both isSuccess and isCancel return false.
     */
    public LoginResultEvent(String state, int code, UserEntity user, String message) {
        this.user = user;
        this.message = message;
        this.state = state;
        this.code = code;
    }

    public static LoginResultEvent successOf(String state, UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{state, user}, null, changeQuickRedirect, true, 2101, new Class[]{String.class, UserEntity.class}, LoginResultEvent.class)) {
            return (LoginResultEvent) PatchProxy.accessDispatch(new Object[]{state, user}, null, changeQuickRedirect, true, 2101, new Class[]{String.class, UserEntity.class}, LoginResultEvent.class);
        }
        // message stays null on success, so getMessage returns null for this event.
        return new LoginResultEvent(state, 0, user, null);
    }

    public static LoginResultEvent failureOf(String state, String message) {
        if (PatchProxy.isSupport(new Object[]{state, message}, null, changeQuickRedirect, true, 2102, new Class[]{String.class, String.class}, LoginResultEvent.class)) {
            return (LoginResultEvent) PatchProxy.accessDispatch(new Object[]{state, message}, null, changeQuickRedirect, true, 2102, new Class[]{String.class, String.class}, LoginResultEvent.class);
        }
        // user is null on failure, and message is stored as given, null included.
        return new LoginResultEvent(state, -1, null, message);
    }

    public static LoginResultEvent cancelOf(String state) {
        if (PatchProxy.isSupport(new Object[]{state}, null, changeQuickRedirect, true, 2103, new Class[]{String.class}, LoginResultEvent.class)) {
            return (LoginResultEvent) PatchProxy.accessDispatch(new Object[]{state}, null, changeQuickRedirect, true, 2103, new Class[]{String.class}, LoginResultEvent.class);
        }
        return new LoginResultEvent(state, -2, null, null);
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isCancel() {
        return code == -2;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }
}
