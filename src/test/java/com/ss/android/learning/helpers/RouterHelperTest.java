package com.ss.android.learning.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ss.android.learning.common.config.RouterInitializer;
import com.ss.android.learning.containers.book.activities.BookActivity;
import com.ss.android.learning.containers.course.activities.CourseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Routes opened by the app's callers start the activity whose @RouteUri names the route, with the
 * caller's extras; the route table is read from the manifest's activities by RouterInitializer.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterHelperTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RouterInitializer.initRouter(app);
    }

    @Test
    public void openContentStartsTheCourseScreenWithItsExtras() {
        RouterHelper.openContent(app, "c-1", 1, "{\"from\":\"test\"}");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c-1", started.getStringExtra("content_id"));
        assertEquals("{\"from\":\"test\"}", started.getStringExtra("gd_ext_json"));
    }

    @Test
    public void buildContentIntentHandsBackTheBookIntentWithoutStartingIt() {
        Intent intent = RouterHelper.buildContentIntent(app, "b-2", 2, "x");

        assertEquals(BookActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("b-2", intent.getStringExtra("content_id"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
