/*
 * Checks the open-screen sign-in experiment for a new user, then pins the user to the control
 * group and runs the splash. AbManager comes from the app's service locator, its group is read
 * twice, and the splash is built only after the group is pinned, so the result does not depend on
 * the draw.
 */
package com.ss.android.learning.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.models.abtest.ABLayer;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.utils.abtest.AbManager;
import com.ss.android.learning.utils.abtest.RequestCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new user is drawn into a group of the shipped open-screen sign-in experiment; the control group's splash opens main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void aNewUserIsDrawnIntoAGroupAndTheControlGroupsSplashOpensMain() {
        AbManager ab = ServiceLocator.getInstance().getService(AbManager.class);
        String test = "learning_android_open_screen_login_test";
        int group = ab.getGroupId(test);
        // The draw may land in either of the experiment's two groups; anything else fails.
        assertTrue("drawn group " + group, group == RequestCodes.requestCode || group == RequestCodes.resultCode);
        assertEquals(String.valueOf(group), ab.getGroup(test));
        // Stores a control layer in the experiment's preference, so the splash takes the control
        // path whatever group was drawn above.
        ab.setPref(test, new ABLayer(test, "control", 300, RequestCodes.requestCode).toJson().toString());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's hand-off to main is posted to the main looper, so the looper is run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
