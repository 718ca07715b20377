/*
 * Adds a typed flag on top of the inherited controlParams map, letting a request opt out of the
 * automatic logout and login redirect in RequestDepend.handleSsoLogoutError.
 */
package com.ss.android.learning.common.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.ControlParams;

public class RequestContext extends ControlParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DISABLE_AUTO_CHECK_LOGIN = "disableAutoCheckLogin";

    public RequestContext() {
    }

    public void setDisableAutoCheckLogin(boolean disableAutoCheckLogin) {
        if (PatchProxy.isSupport(new Object[]{new Byte(disableAutoCheckLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 387, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(disableAutoCheckLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 387, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Stored under the same literal as DISABLE_AUTO_CHECK_LOGIN; the boolean is autoboxed
            // into the map.
            this.controlParams.put("disableAutoCheckLogin", disableAutoCheckLogin);
        }
    }

    public boolean isDisableAutoCheckLogin() {
        // Only a stored Boolean.TRUE counts; an absent key or any other value reads as false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 388, new Class[0], Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 388, new Class[0], Boolean.TYPE) : Boolean.TRUE.equals(this.controlParams.get("disableAutoCheckLogin"));
    }
}
