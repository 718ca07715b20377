/*
 * Turns connectivity broadcasts into NetworkStateEvent posts on the message bus. For each
 * broadcast that carries extras, it asks ConnectivityManager for the active network and posts that
 * network's availability and type. When there is no active network, it posts an unavailable event
 * with type -1.
 */
package com.ss.android.learning.common.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.messagebus.BusProvider;

/**
 * 通过广播监听网络变化
 */
public class NetworkStateChangeReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeRedirect;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeRedirect, false, 246, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeRedirect, false, 246, new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // Broadcasts with no intent or with no extras post nothing, so subscribers learn of no
        // change from them.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();

        if (activeInfo != null) {
            BusProvider.post(new NetworkStateEvent(activeInfo.isAvailable(),
                    activeInfo.getType()));
        } else { // 网络断开
            // Type -1 is never TYPE_WIFI, so isWifi returns false for this event.
            BusProvider.post(new NetworkStateEvent(false, -1));
        }
    }
}
