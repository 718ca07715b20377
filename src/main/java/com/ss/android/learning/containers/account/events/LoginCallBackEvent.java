/*
 * Turns a login Status into a small event holding its int state, which toJson serialises through
 * JsonUtils. Both of and toJson first ask PatchProxy with changeQuickRedirect; when it reports
 * support, they return accessDispatch's result and skip the body.
 */
package com.ss.android.learning.containers.account.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.JsonUtils;

import org.json.JSONObject;

public final class LoginCallBackEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int state;

    private LoginCallBackEvent(int state) {
        this.state = state;
    }

    public static LoginCallBackEvent of(Status status) {
        if (PatchProxy.isSupport(new Object[]{status}, null, changeQuickRedirect, true, 2104, new Class[]{Status.class}, LoginCallBackEvent.class)) {
            return (LoginCallBackEvent) PatchProxy.accessDispatch(new Object[]{status}, null, changeQuickRedirect, true, 2104, new Class[]{Status.class}, LoginCallBackEvent.class);
        }
        // status must be non-null, or getStatus throws NullPointerException; for example,
        // of(Status.CANCEL) gives state 2.
        return new LoginCallBackEvent(status.getStatus());
    }

    public int getState() {
        return state;
    }

    public JSONObject toJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2105, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2105, new Class[0], JSONObject.class);
        }
        return JsonUtils.toJsonObject(this);
    }

    public enum Status {
        /**
         * These values differ from LoginResultEvent codes: success is 1 here but 0 there, and
         * failure and cancel are 0 and 2 rather than -1 and -2.
         */
        FAIL(0), SUCCESS(1), CANCEL(2);

        public static ChangeQuickRedirect changeQuickRedirect;
        int status;

        Status(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
