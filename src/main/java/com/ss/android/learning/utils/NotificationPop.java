/*
 * Shows the notification-permission dialog at most once through the pop-window queue. checkAndShow
 * returns early when notifications are already enabled or no preferences store is available.
 * Otherwise it attaches the static notificationPop, then cancels it if the isShowNotificationPop
 * flag is set, or readies it if not. When shown, handleShow posts to the main thread, where
 * showPermissionDialog puts the dialog on the top live activity, sets the flag, and closes the pop
 * once the user confirms or cancels.
 */
package com.ss.android.learning.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.popwindowmanager.PopWindow;
import com.ss.android.learning.common.popwindowmanager.PopWindowType;
import com.ss.android.learning.models.setting.PreferenceDataManager;

/**
 * 通知权限弹框管理器
 * 逻辑：
 * 1. 未开启通知权限时，弹框询问（只弹一次）
 */
public class NotificationPop {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Single static pop shared by checkAndShow and showPermissionDialog, and its data argument is
     * ignored. handleShow hands the work to the main looper, so the dialog is always built on the
     * UI thread whatever thread calls it.
     */
    private static PopWindow<Object> notificationPop = new PopWindow<Object>(PopWindowType.NOTIFICATION_POP) {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void handleShow(Object data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8613, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 8613, new Class[]{Object.class}, Void.TYPE);
                return;
            }
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8614, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8614, new Class[0], Void.TYPE);
                        return;
                    }
                    showPermissionDialog();
                }
            });
        }
    };

    /**
     * 显示权限申请弹框
     */
    private static void showPermissionDialog() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8610, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8610, new Class[0], Void.TYPE);
            return;
        }
        // With no live activity to host the dialog, the pop is closed and the flag stays unset, so
        // a later checkAndShow can try again.
        Activity activity = ActivityStack.getTopAliveActivity();
        if (activity == null) {
            notificationPop.close();
            return;
        }

        // Empty strings make showNotificationDialog use its default title and content. Both
        // callbacks log under first_launch and close the pop, so the pop stays open only while the
        // dialog waits for a choice.
        NotificationPermissionHelper.showNotificationDialog(activity, "", "", new NotificationPermissionHelper.PermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onConfirm() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8615, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8615, new Class[0], Void.TYPE);
                    return;
                }
                NotificationPermissionHelper.openNotificationSettings(activity);
                NotificationPermissionHelper.logPermissionResult("first_launch", true);
                notificationPop.close();
            }
            
            @Override
            public void onCancel() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8616, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8616, new Class[0], Void.TYPE);
                    return;
                }
                NotificationPermissionHelper.logPermissionResult("first_launch", false);
                notificationPop.close();
            }
        });
        
        // The shown flag is written as soon as the dialog is displayed, before the user chooses.
        // If no preferences store is found here, the flag is not written and the dialog can appear
        // again.
        SharedPreferences prefs = getPrefs();
        if (prefs == null) return;
        prefs.edit().putBoolean("isShowNotificationPop", true).apply();
    }

    /**
     * 检查并显示弹框
     */
    public static void checkAndShow() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8611, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8611, new Class[0], Void.TYPE);
            return;
        }
        // The permission check uses the application-wide context from LearningApplication, so it
        // does not depend on any activity being alive.
        Context context = LearningApplication.initVersionAndChannel().getContext();
        
        // 检查通知权限是否已授予，已授予则不需要提示
        if(NotificationPermissionHelper.areNotificationsEnabled2(context)){
            return; 
        }
        
        SharedPreferences prefs = getPrefs();
        if (prefs == null) return;
        
        // attach() comes before both cancel() and ready() on every path past the early returns.
        notificationPop.attach();

        // 检查是否已经显示过
        if (prefs.getBoolean("isShowNotificationPop", false)) {
            // The dialog was already shown once, so the pop is cancelled instead of readied and
            // the dialog is not offered again from this store.
            notificationPop.cancel();
        } else {
            notificationPop.ready(new Object());
        }
    }

    private static SharedPreferences getPrefs() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8612, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8612, new Class[0], SharedPreferences.class);
        }
        // Preferences come from the PreferenceDataManager service under the name notificationPop,
        // a different store from the one NotificationPermissionHelper uses.
        PreferenceDataManager dataManager = ServiceLocator.getInstance().getService(PreferenceDataManager.class);
        return dataManager.getSharedPreferences("notificationPop");
    }
}
