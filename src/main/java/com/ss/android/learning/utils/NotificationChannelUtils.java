/*
 * Creates notification channels only when an id is not yet registered, and builds
 * NotificationCompat builders that carry a channel id where the platform supports it. The two
 * shorter creators funnel into createNotificationChannelWithDescription, which holds the version,
 * null and existing-channel checks; below Android O every creator returns without effect.
 */
package com.ss.android.learning.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NotificationChannelUtils {
    /**
     * When PatchProxy accepts a call against this redirect, the dispatched code runs instead of
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * create an notification channel if channel not exist. built-in android nm.
     */
    public static void createNotificationChannelWithDescription(NotificationManager nm, String id, String channelName, int importance, String description) {
        if (PatchProxy.isSupport(new Object[]{nm, id, channelName, new Integer(importance), description}, null, changeQuickRedirect, true, 8606, new Class[]{NotificationManager.class, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nm, id, channelName, new Integer(importance), description}, null, changeQuickRedirect, true, 8606, new Class[]{NotificationManager.class, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }

        // NotificationChannel exists only from API 26, so older platforms return before touching
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }


        if (nm == null) {
            return;
        }

        // An existing channel is left exactly as it is: a new name, importance or description
        // passed for the same id is ignored.
        if (nm.getNotificationChannel(id) != null) {
            return;
        }

        NotificationChannel channel = new NotificationChannel(id, channelName, importance);
        // A null or empty description is skipped, leaving the channel's description unset.
        if (!TextUtils.isEmpty(description)) {
            channel.setDescription(description);
        }

        nm.createNotificationChannel(channel);
    }

    /**
     * create an notification channel if channel not exist. built-in android nm.
     */
    public static void createNotificationChannel(NotificationManager nm, String id, String channelName, int importance) {
        if (PatchProxy.isSupport(new Object[]{nm, id, channelName, new Integer(importance)}, null, changeQuickRedirect, true, 8607, new Class[]{NotificationManager.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nm, id, channelName, new Integer(importance)}, null, changeQuickRedirect, true, 8607, new Class[]{NotificationManager.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // The empty description makes the callee skip setDescription; the version and null checks
        // happen in the callee.
        NotificationChannelUtils.createNotificationChannelWithDescription(nm, id, channelName, importance, "");
    }

    public static void createDefaultNotificationChannel(NotificationManager nm, String id, String channelName) {
        if (PatchProxy.isSupport(new Object[]{nm, id, channelName}, null, changeQuickRedirect, true, 8608, new Class[]{NotificationManager.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nm, id, channelName}, null, changeQuickRedirect, true, 8608, new Class[]{NotificationManager.class, String.class, String.class}, Void.TYPE);
            return;
        }

        // This early return repeats the callee's check, so pre-O calls stop before any further
        // work.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // IMPORTANCE_LOW is fixed here; callers needing another level use
        // createNotificationChannel.
        createNotificationChannel(nm, id, channelName, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * 构建 NotificationCompat.Builder
     */
    public static NotificationCompat.Builder newNotificationBuilder(Context context, String channelId) {
        if (PatchProxy.isSupport(new Object[]{context, channelId}, null, changeQuickRedirect, true, 8609, new Class[]{Context.class, String.class}, NotificationCompat.Builder.class)) {
            return (NotificationCompat.Builder) PatchProxy.accessDispatch(new Object[]{context, channelId}, null, changeQuickRedirect, true, 8609, new Class[]{Context.class, String.class}, NotificationCompat.Builder.class);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before O the single-argument constructor is used and channelId is ignored, since
            // channels do not exist there.
            return new NotificationCompat.Builder(context);
        } else {
            // The id is passed through unchecked, so creating the channel is left to the methods
            // above.
            return new NotificationCompat.Builder(context, channelId);
        }
    }
}
