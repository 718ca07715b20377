package com.ss.android.learning.containers.main.presenter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** A tab page's visible duration, as its fragment starts, goes to the background and comes back (on the host's clock). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ss.android.learning.containers.main.presenter")
public class DurationTrackingPresenterTest {
    @Test
    public void countsOnlyTheTimeThePageIsShown() {
        DurationTrackingPresenter page = new DurationTrackingPresenter();
        page.onStart();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        page.onStop(); // the app goes to the background
        ShadowSystemClock.advanceBy(Duration.ofMillis(5000));
        page.onStart(); // and comes back
        ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
        page.setUserVisible(false); // the tab is left
        assertEquals(3000, page.visibleDuration);
    }
}
