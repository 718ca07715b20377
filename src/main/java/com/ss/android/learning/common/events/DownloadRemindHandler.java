/*
 * Shows an alert over the topmost activity when a download-remind event of type 1 arrives on the
 * message bus. The message comes from a string resource read through the stored application
 * context. The ok button calls startAll on the DownloadQueueDataManager service and closes the
 * dialog, while the cancel button gets no listener here.
 */
package com.ss.android.learning.common.events;

import android.content.Context;
import android.view.View;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.components.dialog.alert.CommonAlertDialog;
import com.ss.android.learning.models.download.DownloadQueueDataManager;
import com.ss.android.learning.models.download.events.DownloadRemindEvent;
import com.ss.android.messagebus.Subscriber;

/**
 * 下载提醒
 */
public class DownloadRemindHandler {
    public static ChangeQuickRedirect redirect;
    /**
     * Taken from getApplicationContext in the constructor, so the handler keeps no reference to a
     * caller's activity while it stays registered on the bus.
     */
    protected Context appContext;

    public DownloadRemindHandler(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Subscriber
    public void onDownloadRemind(DownloadRemindEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, redirect, false, 243, new Class[]{DownloadRemindEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, redirect, false, 243, new Class[]{DownloadRemindEvent.class}, Void.TYPE);
            return;
        }
        // Every other type is ignored; for example, a type of 0 or 2 shows nothing.
        if (event.getType() == 1) {
            showDownloadRemindDialog();
        }
    }

    public void showDownloadRemindDialog() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 244, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 244, new Class[0], Void.TYPE);
            return;
        }
        // The dialog is built on whichever activity is on top at this moment, not on the stored
        // context, which only supplies the message text.
        final CommonAlertDialog dialog = new CommonAlertDialog(ActivityStack.getTopActivity());
        dialog.setMessage(appContext.getResources().getString(R.string
                .download_remind_wifi_to_not_wifi));
        // Clicking ok starts every download in the queue first and only then dismisses the dialog.
        dialog.setNegativeButton(R.string.ok, new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, 245, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, 245, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ServiceManager.getService(DownloadQueueDataManager.class).startAll();
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.cancel);
        dialog.show();
    }

}
