package com.ss.android.learning.common.popwindowmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.learning.containers.account.activities.UserPrivacyAlertActivity;
import com.ss.android.learning.containers.main.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The launch pop-ups show one at a time by priority; the privacy alert comes first and not again after consent. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPopupTest {

    @Test
    public void privacyAlertFirstThenNextPopupAndNotAgainAfterConsent() {
        Application app = RuntimeEnvironment.getApplication();
        PopWindowControllerQueue queue = PopWindowControllerQueue.getInstance();
        if (queue.getCurrentWindow() != null) {
            queue.getCurrentWindow().close();
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        final List<String> shown = new ArrayList<>();
        PopWindow<Object> notificationPop = new PopWindow<Object>(PopWindowType.NOTIFICATION_POP) {
            @Override
            public void handleShow(Object entity) {
                shown.add("notification");
            }
        };
        notificationPop.attach();
        UserPrivacyAlertActivity.show();
        notificationPop.ready(new Object());

        Intent alertIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(UserPrivacyAlertActivity.class.getName(), alertIntent.getComponent().getClassName());
        assertTrue(shown.isEmpty());

        ActivityController<UserPrivacyAlertActivity> alert = Robolectric.buildActivity(UserPrivacyAlertActivity.class, alertIntent).setup();
        alert.get().onClose(null);
        alert.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown.size());
        assertTrue(app.getSharedPreferences("userPrivacyAlert", 0).getBoolean("closed_by_user", false));
        notificationPop.close();

        UserPrivacyAlertActivity.show();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
