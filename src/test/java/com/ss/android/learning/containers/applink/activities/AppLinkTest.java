/*
 * Robolectric tests that start AppSdkActivity with VIEW intents for the app's own scheme and for
 * sslocal links, then check which activities it starts, whether it finishes, and whether a
 * notification tap is logged under the MessageAppManager tag.
 */
package com.ss.android.learning.containers.applink.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.learning.AppStart;
import com.ss.android.learning.containers.main.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own scheme opens the app without a second main screen (https links: WebContainerTest); a push
 * notification's tap is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {

    /**
     * Drains the shadow's queue of started intents into a map keyed by class name; the queue is
     * emptied, and a class started twice keeps only its last intent.
     */
    private static Map<String, Intent> started(Activity activity) {
        Map<String, Intent> started = new HashMap<>();
        ShadowActivity shadow = shadowOf(activity);
        for (Intent next; (next = shadow.getNextStartedActivity()) != null; ) {
            // The key comes from the intent's component, so each started intent is expected to
            // name its class.
            started.put(next.getComponent().getClassName(), next);
        }
        return started;
    }

    @Test
    public void appSchemeMainDoesNotOpenMainTwice() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1207://main"));
        AppSdkActivity activity = Robolectric.buildActivity(AppSdkActivity.class, link).setup().get();
        // MainActivity must not be started again, and the activity must finish, leaving only what
        // the link already had.
        assertFalse(started(activity).containsKey(MainActivity.class.getName()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkItCannotReadLeavesNoEmptyScreen() {
        // %7B decodes to a lone "{", which is not readable JSON.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sslocal://course?content_id=6002&gd_ext_json=%7B"));
        AppSdkActivity activity = Robolectric.buildActivity(AppSdkActivity.class, link).setup().get();
        // Finishing means the unreadable link leaves no empty screen behind.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationTapReportsThePushClick() {
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("sslocal://course?content_id=6002"));
        // The extras are written as name:type=value pairs separated by commas, giving a boolean
        // and an int.
        AppStart.putExtras(tap, "from_notification:boolean=true,msg_id:int=77"); // typed as MessageHandler's intent
        Robolectric.buildActivity(AppSdkActivity.class, tap).setup();
        // The click report is checked through the log line for message id 77.
        assertTrue("push click 77 reported", ShadowLog.getLogsForTag("MessageAppManager").stream()
                .anyMatch(log -> log.msg.equals("click push 77")));
    }
}
