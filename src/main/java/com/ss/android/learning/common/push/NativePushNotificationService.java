/*
 * Runs as a JobService when its job fires. It builds a PendingIntent to MainActivity carrying
 * main_enter_from=native_push, makes sure the notification channel exists, posts a fixed-id
 * notification and logs the show event. All work finishes inside onStartJob, so the job is
 * reported done on return.
 */
package com.ss.android.learning.common.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.NotificationChannelUtils;

/**
 * The local push job that NativePushScheduler schedules for the evening after the first launch. It
 * posts one notification; a tap opens MainActivity with main_enter_from=native_push, which reports
 * the click.
 */
public class NativePushNotificationService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Context context = getApplicationContext();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("main_enter_from", "native_push");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT lets a later run refresh the extras of a pending intent that already
        // uses request code 2. Mutability has to be stated explicitly for apps that target recent
        // Android versions.
        PendingIntent target = PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = NotificationChannelUtils.newNotificationBuilder(context, "channel_native_push");
        builder.setContentTitle("好好学习").setContentText("今天的课还没听，花十分钟学一点吧").setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(target).setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Created before notify, because from Android 8 on a notification posted to a channel that
        // does not exist is not shown.
        NotificationChannelUtils.createDefaultNotificationChannel(notificationManager, "channel_native_push", context.getString(R.string.notification_name_local));
        // A fixed id, so a second run replaces the earlier notification instead of adding another.
        notificationManager.notify(10002, builder.build());
        EventTracker.logEvent("show_client_push", "client_push_id", "1");
        // False tells the scheduler that the work is already finished, and no jobFinished call
        // follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks not to reschedule the job if the system stops it.
        return false;
    }
}
