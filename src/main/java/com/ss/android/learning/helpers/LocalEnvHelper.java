/*
 * Decides whether the app runs in a local environment, defined here only as the channel name from
 * AppLogConfig starting with local. isLocalEnv simply forwards to isLocalChannel after its
 * PatchProxy check.
 */
package com.ss.android.learning.helpers;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.config.AppLogConfig;

public class LocalEnvHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否是本地环境（即本地渠道）
     *
     * @return 是否是本地环境
     */
    public static boolean isLocalEnv(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7341, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7341, new Class[0], Boolean.TYPE);
        }
        return isLocalChannel();
    }

    /***
     * 是否本地渠道
     * 渠道名以 local 开头
     * @return 是否是本地渠道
     */
    public static boolean isLocalChannel(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7342, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7342, new Class[0], Boolean.TYPE);
        }
        final String channel = AppLogConfig.getChannel();
        // A null or empty channel counts as not local.
        if (TextUtils.isEmpty(channel)){
            return false;
        } else {
            // The prefix test is case-sensitive, so a channel named Local_x returns false while
            // local_x returns true.
            return channel.startsWith("local");
        }
    }
}
