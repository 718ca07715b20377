/*
 * Configures a download library once per process and hands out its instance afterwards. init uses
 * double-checked locking on a volatile flag, so initDownloader runs at most once even when several
 * threads call it; getDownloader throws until init has finished. initDownloader stores the
 * Application and chains configuration onto the instance returned by g.a(app): toast, dialog and
 * notification handling, a request executor that routes through NetworkUtils, a mobile-traffic
 * check, a fixed authority string, and an OkHttpNetworkFetcher. createDialog turns the library's
 * dialog model into an AlertDialog.
 */
package com.ss.android.learning.common.network.okhttp;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ss.android.download.api.config.c;
import com.ss.android.download.api.config.f;
import com.ss.android.download.api.config.i;
import com.ss.android.download.api.config.j;
import com.ss.android.download.api.config.l;
import com.ss.android.downloadlib.g;
import com.ss.android.learning.common.network.NetworkUtils;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.socialbase.downloader.downloader.e;

import java.util.Map;

public class DownloadInitializer {
    private static Application application;
    /**
     * Volatile, so a thread that sees true without taking the lock also sees the application
     * written before it.
     */
    private static volatile boolean initialized;

    public static g getDownloader() {
        if (!initialized) {
            throw new RuntimeException("You should do init before download!");
        }
        // Looks the instance up from the stored application on each call instead of caching it.
        return g.a(application);
    }

    public static void init(Application app) {
        if (!initialized) {
            synchronized (DownloadInitializer.class) {
                if (!initialized) {
                    initDownloader(app);
                    // Set only after initDownloader returns, so if configuration throws, a later
                    // init call tries again.
                    initialized = true;
                }
            }
        }

    }

    private static void initDownloader(Application app) {
        // Stored before the flag is set, so getDownloader never reads a null application once
        // initialized is true.
        application = app;
        g.a(app)
                .a()
                .a((com.ss.android.download.api.config.g) null)
                .a(new i() {
                    @Override
                    public void a(@Nullable Context context, String message, Drawable icon, int duration) {
                        ViewUtils.showToast(context, message, icon, duration);
                    }

                    @Override
                    public Dialog a(@NonNull com.ss.android.download.api.model.c model) {
                        return createDialog(model);
                    }

                    @Override
                    public Notification a(@NonNull NotificationCompat.Builder builder) {
                        Notification notification = builder.build();
                        // Marks the built notification as ongoing, so the user cannot dismiss it
                        // while it is shown.
                        notification.flags |= Notification.FLAG_ONGOING_EVENT;
                        return notification;
                    }
                })
                .a(new f() {
                    @Override
                    public void a(String method, String url, Map<String, Object> body, l callback) {
                        try {
                            // Only the exact strings "GET" and "POST" trigger a request; any other
                            // method does nothing, and exceptions from either call are caught
                            // here.
                            switch (method) {
                                case "GET":
                                    NetworkUtils.executeSyncGet(url, callback);
                                    break;
                                case "POST":
                                    NetworkUtils.executeSyncPost(url, body, callback);
                                default:
                            }
                        } catch (Exception e) {
                        }
                    }
                })
                .a(new c() {
                    @Override
                    public boolean a(boolean isMobileTrafficDownload) {
                        // Returns false whatever value the flag has.
                        return false;
                    }
                })
                .a(new j() {
                    @Override
                    public String a() {
                        return "com.ss.baselibrary.learning1207.fileprovider";
                    }
                })
                .a(new e(app)
                        .a(new OkHttpNetworkFetcher()));
    }

    /**
     * With a model whose i field is set, it shows that view in a non-cancelable dialog; otherwise
     * it builds a titled alert whose buttons and cancel event are forwarded to model.h.
     */
    private static Dialog createDialog(@NonNull final com.ss.android.download.api.model.c model) {
        if (model.i != null) {
            AlertDialog dialog = null;
            dialog = new AlertDialog.Builder(model.a).create();
            dialog.setView(model.i);
            // Non-cancelable, so back press cannot close the custom-view dialog; only the view's
            // own code can dismiss it.
            dialog.setCancelable(false);
            dialog.show();
            return dialog;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(model.a).
                    setTitle(model.b).setMessage(model.c).
                    setPositiveButton(model.d, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Each listener checks model.h, so a model without it still yields
                            // working buttons that simply close the dialog.
                            if (model.h != null) {
                                model.h.a(dialog);
                            }
                        }
                    }).setNegativeButton(model.e, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (model.h != null) {
                                model.h.b(dialog);
                            }
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (model.h != null) {
                                model.h.c(dialog);
                            }
                        }

                    });
            if (model.g != null) {
                builder.setIcon(model.g);
            }
            AlertDialog dialog = builder.show();
            // Applied after builder.show() because show() returns the dialog this setting must be
            // made on.
            dialog.setCanceledOnTouchOutside(model.f);
            return dialog;
        }
    }
}
