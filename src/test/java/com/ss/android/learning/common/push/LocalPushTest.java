package com.ss.android.learning.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ss.android.learning.common.events.NetworkStateChangeReceiver;
import com.ss.android.learning.common.events.NetworkStateEvent;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.NativePushScheduler;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The network receiver posts its event; the local push is scheduled once and its job posts the notification. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {
    private final List<NetworkStateEvent> events = new ArrayList<>();

    @Subscriber
    public void onNetworkState(NetworkStateEvent event) {
        events.add(event);
    }

    @Test
    public void networkChangePostsEvent() {
        Application app = RuntimeEnvironment.getApplication();
        BusProvider.register(this);
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", "changed");
        new NetworkStateChangeReceiver().onReceive(app, intent);
        BusProvider.unregister(this);
        assertEquals(1, events.size());
    }

    @Test
    public void scheduledJobPostsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        LocalSettingDataManager settings = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        settings.set("nativePushTime", System.currentTimeMillis() + 60000L);
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancelAll();
        settings.set("isNotScheduled", true);
        NativePushScheduler.scheduleNativePush(app);
        NativePushScheduler.scheduleNativePush(app);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(NativePushNotificationService.class.getName(), jobs.get(0).getService().getClassName());

        NativePushNotificationService service = Robolectric.setupService(NativePushNotificationService.class);
        assertFalse(service.onStartJob(null));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(10002);
        assertNotNull(notification);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("native_push", open.getStringExtra("main_enter_from"));
    }
}
