package com.ss.android.learning.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.learning.containers.account.activities.OpenScreenLoginActivity;
import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.utils.abtest.AbManager;
import com.ss.android.learning.utils.abtest.RequestCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash opens the screen of the user's group of the shipped open-screen sign-in experiment. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void aNewUserIsDrawnIntoAGroupOfTheShippedExperimentAndTheSplashFollowsIt() {
        AbManager ab = ServiceLocator.getInstance().getService(AbManager.class);
        int group = ab.getGroupId("learning_android_open_screen_login_test");
        assertTrue("drawn group " + group, group == RequestCodes.requestCode || group == RequestCodes.resultCode);
        assertEquals(String.valueOf(group), ab.getGroup("learning_android_open_screen_login_test"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Class<?> expected = group == RequestCodes.resultCode ? OpenScreenLoginActivity.class : MainActivity.class;
        assertEquals(expected.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
