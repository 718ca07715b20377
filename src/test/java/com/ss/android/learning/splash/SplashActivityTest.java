package com.ss.android.learning.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ss.android.learning.containers.account.activities.OpenScreenLoginActivity;
import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.models.abtest.ABLayer;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.utils.abtest.AbManager;
import com.ss.android.learning.utils.abtest.RequestCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher shows the splash, gets no ad, and opens the screen that the user's group of the open-screen
 * sign-in experiment (drawn from the shipped A/B config) calls for.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String EXPERIMENT = "learning_android_open_screen_login_test";

    private Intent nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aNewUserIsDrawnIntoAGroupOfTheShippedExperimentAndTheSplashFollowsIt() {
        AbManager ab = ServiceLocator.getInstance().getService(AbManager.class);
        int group = ab.getGroupId(EXPERIMENT);
        assertTrue("drawn group " + group, group == RequestCodes.requestCode || group == RequestCodes.resultCode);
        assertEquals(String.valueOf(group), ab.getGroup(EXPERIMENT));
        Class<?> expected = group == RequestCodes.resultCode ? OpenScreenLoginActivity.class : MainActivity.class;
        assertEquals(expected.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void theControlGroupGoesToMainAndTheLoginGroupToTheOpenScreenSignIn() {
        AbManager ab = ServiceLocator.getInstance().getService(AbManager.class);
        ab.setPref(EXPERIMENT, new ABLayer(EXPERIMENT, "control", 100, RequestCodes.requestCode).toJson().toString());
        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_NOT_SHOWING_SPLASH", false));

        ab.setPref(EXPERIMENT, new ABLayer(EXPERIMENT, "open_screen_login", 700, RequestCodes.resultCode).toJson().toString());
        next = nextScreen();
        assertEquals(OpenScreenLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first_launch", next.getStringExtra("from"));
    }
}
