// Stand-in for the download SDK's UI factory (obfuscated config.i), which the app supplies: toasts,
// dialogs and the download notification.
package com.ss.android.download.api.config;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

public interface i {
    void a(Context context, String message, Drawable icon, int duration);

    Dialog a(com.ss.android.download.api.model.c model);

    Notification a(NotificationCompat.Builder builder);
}
