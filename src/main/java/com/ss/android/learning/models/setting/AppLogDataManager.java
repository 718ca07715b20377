/*
 * Keeps the event sender's proxy host in step with a host saved in local settings.
 * initEventSenderProxyHost reads the saved host from the LocalSettingDataManager held by
 * ServiceLocator and passes it to setEventSenderProxyHost. That method points the shared
 * EventsSender at a non-empty host and enables it, or clears the host and disables it, and then
 * saves the value. Every method first asks PatchProxy whether it supports the call and, if so,
 * returns the dispatched result instead of running its own body.
 */
package com.ss.android.learning.models.setting;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.common.util.EventsSender;

public class AppLogDataManager {
    /**
     * Passed to PatchProxy by every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 查询设置里的上报域名 */
    public String getEventSenderProxyHost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8114, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8114, new Class[0], String.class);
        }
        return ServiceLocator.getInstance().get(LocalSettingDataManager.class).getAppLogProxyHost();
    }

    public void saveEventSenderProxyHost(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, 8115, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, 8115, new Class[]{String.class}, Void.TYPE);
            return;
        }
        ServiceLocator.getInstance().get(LocalSettingDataManager.class).setAppLogProxyHost(host);
    }

    /**
     * Re-applies the saved host to the sender; the save at the end of setEventSenderProxyHost
     * writes back the same value that was just read.
     */
    public void initEventSenderProxyHost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8116, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8116, new Class[0], Void.TYPE);
        } else {
            setEventSenderProxyHost(getEventSenderProxyHost());
        }
    }

    public void setEventSenderProxyHost(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, 8117, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, 8117, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // StringUtils.isEmpty decides the branch, so an empty host turns sending off rather than
        // pointing the sender at an empty address.
        if (StringUtils.isEmpty(host)) {
            stopEventSender();
        } else {
            startEventSender(host);
        }
        // Saved in both branches, so an empty host is stored too and the next init keeps the
        // sender stopped.
        saveEventSenderProxyHost(host);
    }

    public void startEventSender(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, 8118, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, 8118, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The host is set before sending is enabled; stopEventSender is the reverse pair, clearing
        // the host and then disabling.
        EventsSender.inst().setHost(host);
        EventsSender.inst().setSenderEnable(true);
    }

    public void stopEventSender() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8119, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8119, new Class[0], Void.TYPE);
            return;
        }
        EventsSender.inst().setHost("");
        EventsSender.inst().setSenderEnable(false);
    }
}
