package com.ss.android.learning.common.popwindowmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.activities.UserPrivacyAlertActivity;
import com.ss.android.learning.containers.activateReward.activities.ActivateRewardActivity;
import com.ss.android.learning.containers.couponAlert.activities.CouponPopupAlertActivity;
import com.ss.android.learning.containers.couponAlert.activities.FreshCouponAlertActivity;
import com.ss.android.learning.containers.course.activities.CourseActivity;
import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.containers.setting.activities.DebugActivity;
import com.ss.android.learning.utils.ForegroundTracker;

import host.HostWebView;
import host.Screens;
import host.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

/**
 * A first launch's pop-ups: the privacy alert first and alone, the coupons after consent, which is kept; back on the
 * main screen from another none shows again; signed in, back on the main screen leaves the app in the background, from
 * which the launcher icon brings it back with the week reward, then the coupons, which a later return does not bring
 * again unless the debug menu says not to consume them (own sandbox).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ss.android.learning.common.popwindowmanager")
public class LaunchPopupTest {
    @Rule
    public final Screens screens = new Screens(true);

    /** The screen in front after the app ran for about this long. */
    private Activity after(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            screens.follow();
        }
        return screens.follow();
    }

    @Test
    public void privacyAlertFirstThenCouponsAfterConsentNoneAfterBackWeekRewardAfterHome() throws InterruptedException {
        screens.open(new Intent(screens.app, MainActivity.class));
        Activity alert = screens.screen(UserPrivacyAlertActivity.class);
        assertSame(alert, after(3000));
        assertEquals(PopWindowPriority.getPriority(PopWindowType.USER_PRIVACY_ALERT),
                PopWindowControllerQueue.getInstance().getCurrentWindow().getPriority());

        // The consent word is also in the alert's text, so its button is the one tapped.
        User.tap(alert.findViewById(R.id.confirm_text));
        screens.screen(FreshCouponAlertActivity.class);
        screens.back();
        screens.screen(CouponPopupAlertActivity.class);
        screens.back();
        // Consent is kept: a later launch's check does not bring the alert back.
        UserPrivacyAlertActivity.show();
        assertTrue(after(300) instanceof MainActivity);

        // Back from a course page no pop-up shows: the app never left the foreground.
        screens.open("//course?content_id=6001", CourseActivity.class);
        screens.back();
        assertTrue(after(1000) instanceof MainActivity);

        // Signed in, back on the main screen takes the app to the background; coming back from home brings the week
        // reward, its page given the week's data; back closes it and the coupons come next.
        Screens.signIn();
        screens.back();
        assertTrue(ForegroundTracker.getInstance().isInBackground());
        screens.home();
        ActivateRewardActivity reward = screens.screen(ActivateRewardActivity.class);
        List<String> scripts = ((HostWebView) Shadow.extract(reward.initListeners())).scripts;
        User.await(() -> scripts.stream().anyMatch(script -> script.contains("window.extra")), "the week's data");
        screens.back();
        assertTrue(reward.isDestroyed() && after(1000) instanceof CouponPopupAlertActivity);

        // Shown once, the coupons are consumed: a return a while later brings none.
        screens.back();
        assertTrue(after(2000) instanceof MainActivity);
        screens.home();
        assertTrue(after(1000) instanceof MainActivity);
        // Unless the debug menu's 优惠券弹窗后事件是否被消费 reads 否: then each return brings them again.
        Activity debug = screens.open("//debug", DebugActivity.class);
        View row = User.clickable(User.scrollTo(debug.findViewById(android.R.id.list), "优惠券弹窗后事件是否被消费"));
        User.tap(row);
        User.await(row, "否");
        screens.home();
        assertTrue(after(1000) instanceof CouponPopupAlertActivity);
    }
}
