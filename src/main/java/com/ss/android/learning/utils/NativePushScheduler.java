/*
 * Schedules one local push notification through JobScheduler at a time read from
 * LocalSettingDataManager, and cancels pending jobs when that time falls on today's date. A stored
 * isNotScheduled flag, true by default, lets scheduleNativePush act only once; cancelNativePush
 * reads the same nativePushTime but leaves the flag as it is.
 */
package com.ss.android.learning.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.push.NativePushNotificationService;
import com.ss.android.learning.models.setting.LocalSettingDataManager;

public class NativePushScheduler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 调度本地Push
     * Android 5.0+才有JobSchedule功能，需要兼容处理
     */
    public static void scheduleNativePush(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8603, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8603, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (context == null) {
            return;
        }
        LocalSettingDataManager settingManager = ServiceLocator.getInstance().get(LocalSettingDataManager.class);
        boolean isNotScheduled = settingManager.get("isNotScheduled", true, Boolean.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isNotScheduled) {
            //还没有调度过，调度Push
            settingManager.set("isNotScheduled", false);
            //获取Push时间（单位毫秒）
            long pushTime = settingManager.get("nativePushTime", 0L, Long.class);
            //当前时间已经大于Push时间，无需Push
            long timeDiff = pushTime - System.currentTimeMillis();
            // The flag was cleared before this time check, so a push time already in the past
            // still uses up the single attempt and later calls do nothing.
            if (timeDiff < 0) {
                return;
            }
            try {
                JobScheduler mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // The fixed job id means a second schedule with this id replaces the pending job
                // rather than adding one.
                JobInfo.Builder builder = new JobInfo.Builder(10002, new ComponentName(context.getPackageName(), NativePushNotificationService.class.getName()));
                builder.setPersisted(true);
                builder.setMinimumLatency(timeDiff);
                // Example: with pushTime one minute ahead, timeDiff is 60000 ms, so the job may
                // run no earlier than 60 s and must run by 62 s.
                builder.setOverrideDeadline(timeDiff + (2 * 1000L)); // 最晚在延迟后2秒内执行
                // Any scheduling failure, such as a null system service, is swallowed while the
                // flag stays cleared.
                mJobScheduler.schedule(builder.build());
            } catch (Exception e) {

            }
        }
    }

    /**
     * 取消本地Push
     * Android 5.0+才有JobSchedule功能，需要兼容处理
     */
    public static void cancelNativePush(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8604, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8604, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (context == null) {
            return;
        }
        LocalSettingDataManager settingManager = ServiceLocator.getInstance().get(LocalSettingDataManager.class);
        //获取Push时间（单位毫秒）
        long pushTime = settingManager.get("nativePushTime", 0L, Long.class);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //没有JobSchedule功能
            return;
        } else {
            //判断当前时间是否与Push时间在同一天，同一天则需要取消掉
            if (DateUtils.isSameDate(pushTime, System.currentTimeMillis())) {
                // JobSchedule 取消所有任务
                JobScheduler mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // cancelAll removes every job this app has scheduled, not only the push job; it
                // runs only when DateUtils.isSameDate reports pushTime and now as the same date.
                mJobScheduler.cancelAll();
            }
        }
    }

}
