package com.ss.android.learning.common.popwindowmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.activities.UserPrivacyAlertActivity;
import com.ss.android.learning.containers.main.activities.MainActivity;

import host.Screens;
import host.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A first launch's pop-ups: the privacy alert first and alone, the next after consent, which is kept (own sandbox). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ss.android.learning.common.popwindowmanager")
public class LaunchPopupTest {
    @Rule
    public final Screens screens = new Screens(true);

    private static List<String> started(Application app, long millis) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) names.add(i.getComponent().getClassName());
            }
        }
        return names;
    }

    @Test
    public void privacyAlertFirstAloneThenTheNextPopupAfterConsent() throws InterruptedException {
        Application app = screens.app;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> first = started(app, 3000);
        assertEquals(UserPrivacyAlertActivity.class.getName(), first.get(first.size() - 1));
        PopWindow current = PopWindowControllerQueue.getInstance().getCurrentWindow();
        assertNotNull(current);
        assertEquals(PopWindowPriority.getPriority(PopWindowType.USER_PRIVACY_ALERT), current.getPriority());

        ActivityController<UserPrivacyAlertActivity> alert = Robolectric.buildActivity(UserPrivacyAlertActivity.class).setup();
        // The consent word is also in the alert's text, so its button is the one tapped.
        User.tap(alert.get().findViewById(R.id.confirm_text));
        assertTrue(alert.get().isFinishing());
        alert.pause().stop().destroy();
        // With the alert closed, the queue moves on to the next ready pop-up.
        PopWindow next = PopWindowControllerQueue.getInstance().getCurrentWindow();
        assertNotNull(next);
        assertEquals(PopWindowPriority.getPriority(PopWindowType.FRESH_COUPON_ALERT), next.getPriority());

        // Consent is kept: a later launch's check does not bring the alert back.
        UserPrivacyAlertActivity.show();
        assertTrue(!started(app, 300).contains(UserPrivacyAlertActivity.class.getName()));
        main.pause().stop().destroy();
    }
}
