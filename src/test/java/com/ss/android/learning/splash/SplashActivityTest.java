package com.ss.android.learning.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** The launcher shows the splash, gets no ad, and decideNextScreen opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutAdOpensMain() {
        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_NOT_SHOWING_SPLASH", false));
    }

    @Test
    public void loggedOutInLoginGroupOpensOpenScreenLogin() {
        ServiceLocator.getInstance().getService(AbManager.class).setPref("learning_android_open_screen_login_test",
                "{\"name\":\"open_screen\",\"experiment\":\"login\",\"randomNum\":1,\"groupId\":" + RequestCodes.resultCode + "}");
        Intent next = nextScreen();
        assertEquals(OpenScreenLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first_launch", next.getStringExtra("from"));
    }
}
