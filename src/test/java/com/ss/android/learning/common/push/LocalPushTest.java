/*
 * Opens the main route once, then checks that exactly one job is pending: for
 * NativePushNotificationService and with a positive minimum latency. It then runs that service's
 * job by hand, reads the notification it posts under id 10002, and checks that the notification's
 * content intent opens MainActivity with main_enter_from set to "native_push".
 */
package com.ss.android.learning.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.ss.android.learning.containers.main.activities.MainActivity;

import host.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The first start schedules the local push, whose notification opens the main screen as entered from the push. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void firstStartSchedulesTheReminderWhoseNotificationOpensMain() {
        Application app = screens.app;
        screens.open("//main");

        // Robolectric's JobScheduler keeps the jobs scheduled so far; exactly one must be pending
        // after the first start.
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(NativePushNotificationService.class.getName(), jobs.get(0).getService().getClassName());
        // A positive minimum latency means the reminder is delayed, not run immediately.
        assertTrue(jobs.get(0).getMinLatencyMillis() > 0);

        NativePushNotificationService service = Robolectric.setupService(NativePushNotificationService.class);
        // Returning false tells JobScheduler the job's work is already done, with nothing
        // continuing in the background.
        assertFalse(service.onStartJob(null));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10002);
        // getSavedIntent unwraps the PendingIntent, so the test can check the intent the
        // notification would actually start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("native_push", open.getStringExtra("main_enter_from"));
    }
}
