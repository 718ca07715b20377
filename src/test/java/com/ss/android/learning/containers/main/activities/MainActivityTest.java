package com.ss.android.learning.containers.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;

import com.ss.android.learning.AppStart;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.course.activities.CourseActivity;
import com.ss.android.learning.containers.ebook.activities.EBookCategoryActivity;
import com.ss.android.learning.containers.rank.activities.RankActivity;
import com.ss.android.learning.models.abtest.ABLayer;
import com.ss.android.learning.splash.SplashActivity;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.utils.abtest.AbManager;
import com.ss.android.learning.utils.abtest.RequestCodes;

import host.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen as the launcher opens it (through the splash screen): the home feed's cards and where a tap
 * on each leads, the discovery tab's rank cards, the tabs and their red dots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> started = new ArrayList<>();

    @Before
    public void pointAppAtBackend() {
        AppStart.startBackend();
        AppStart.pointAppAtBackend(app);
    }

    /** The launcher's intent opens the splash screen, which hands a user of the sign-in experiment's control group over to the main screen. */
    private MainActivity launch() {
        ServiceLocator.getInstance().getService(AbManager.class).setPref("learning_android_open_screen_login_test",
                new ABLayer("learning_android_open_screen_login_test", "control", 100, RequestCodes.requestCode).toJson().toString());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened(MainActivity.class)).setup().get();
        User.await("为你推荐");
        return main;
    }

    /** The intent of the screen of this class that the app starts (the launch pop-ups it queues pass by). */
    private Intent opened(Class<? extends Activity> screen) {
        User.await(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            return started.stream().anyMatch(i -> i.getComponent().getClassName().equals(screen.getName()));
        }, screen.getSimpleName() + " started");
        Intent intent = started.stream().filter(i -> i.getComponent().getClassName().equals(screen.getName())).findFirst().get();
        started.clear();
        return intent;
    }

    /**
     * A finger drawn up the feed until the text shows in it: the list scrolls, and at its end the pull loads the
     * next page. Returns the shown text.
     */
    private static View scrollTo(View list, String text) {
        User.await(() -> {
            if (User.find(list, text) != null) return true;
            int[] at = new int[2];
            list.getLocationInWindow(at);
            float x = at[0] + list.getWidth() / 2f, from = at[1] + list.getHeight() * 0.8f, to = at[1] + list.getHeight() * 0.2f;
            long t = SystemClock.uptimeMillis();
            View root = list.getRootView();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x, to, 0));
            return false;
        }, text);
        return User.find(list, text);
    }

    @Test
    public void homeFeedShowsItsCardsAndACourseOpensItsPage() {
        launch();
        User.await("人文历史", "哲学", "为你推荐", "中国历史二十讲", "投资入门三十课");
        User.tap("投资入门三十课");
        Intent course = opened(CourseActivity.class);
        assertEquals("6002", course.getStringExtra("content_id"));
        Robolectric.buildActivity(CourseActivity.class, course).setup();
        User.await("视频 · 共4讲", "看懂资产、风险与复利", "购买");
    }

    @Test
    public void categoryCardOpensItsViewAllList() {
        MainActivity main = launch();
        View feed = main.findViewById(R.id.container_main_page_list);
        scrollTo(feed, "哲学的邀请");
        User.tap(User.find(feed, "人文历史"));
        Intent list = opened(FeedContentViewAllListActivity.class);
        assertEquals(1, list.getExtras().get("category_id"));
        assertEquals("人文历史", list.getStringExtra("title"));
    }

    @Test
    public void recentCardOpensTheLatestRankList() {
        MainActivity main = launch();
        View feed = main.findViewById(R.id.container_main_page_list);
        scrollTo(feed, "第一讲 先秦的格局");
        User.tap(scrollTo(feed, "最近上新"));
        Intent rank = opened(RankActivity.class);
        assertTrue(rank.getBooleanExtra("is_latest", false));
        assertFalse(rank.getBooleanExtra("show_index_view", true));
    }

    @Test
    public void eBookCardOpensTheEBookCategories() {
        MainActivity main = launch();
        User.tap(scrollTo(main.findViewById(R.id.container_main_page_list), "电子书"));
        assertNotNull(opened(EBookCategoryActivity.class));
    }

    @Test
    public void discoveryRankCardOpensThatRankList() {
        launch();
        User.tap("发现");
        User.await("今日特价", "排行榜", "哲学的邀请");
        User.tap("哲学的邀请");
        Intent rank = opened(RankActivity.class);
        assertEquals(1, rank.getExtras().get("category_type"));
        assertTrue(rank.getBooleanExtra("show_index_view", false));
    }

    @Test
    public void tabsSwitchAndRedDotsAndBackKeepsTheScreen() {
        MainActivity main = launch();
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        User.tap("发现");
        assertEquals("discovery", tabHost.getCurrentTabTag());

        // A red dot never lights on the tab in view; entering a tab clears it.
        main.setTabRedDot("discovery", true);
        main.setTabRedDot("purchased", true);
        assertFalse(main.tabAdapter.getTab("discovery").getModel().selected.get());
        assertTrue(main.tabAdapter.getTab("purchased").getModel().selected.get());
        User.tap("已购");
        assertEquals("purchased", tabHost.getCurrentTabTag());
        assertFalse(main.tabAdapter.getTab("purchased").getModel().selected.get());

        main.onBackPressed();
        assertFalse(main.isFinishing());
    }
}
