/*
 * Launches the app the way the launcher does and checks the main screen: the home feed's cards,
 * the discovery tab's rank card, tab switching with red dots, and the stay_tab events sent when a
 * tab is left. launch writes an A/B preference putting the user in the sign-in experiment's
 * control group before the launch intent opens, then waits for the feed's heading and returns the
 * MainActivity. Most tests follow a tap by reading the intent extras of the activity it opened.
 * staysReportedOnTap takes AppLog's event list before and after one tap and keeps only the
 * stay_tab events that the tap added.
 */
package com.ss.android.learning.containers.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.course.activities.CourseActivity;
import com.ss.android.learning.containers.ebook.activities.EBookCategoryActivity;
import com.ss.android.learning.containers.rank.activities.RankActivity;
import com.ss.android.learning.models.abtest.ABLayer;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.utils.abtest.AbManager;
import com.ss.android.learning.utils.abtest.RequestCodes;

import host.Screens;
import host.User;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The main screen as the launcher opens it: the feed's and the discovery tab's cards, the tabs, their red dots and the stay reported on leaving one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    @Rule
    public final Screens screens = new Screens();

    /** The launcher opens the splash, which hands a user of the sign-in experiment's control group to the main screen. */
    private MainActivity launch() {
        // The preference has to be stored before the launch intent opens the splash, which reads
        // it to decide where the user goes.
        ServiceLocator.getInstance().getService(AbManager.class).setPref("learning_android_open_screen_login_test",
                new ABLayer("learning_android_open_screen_login_test", "control", 100, RequestCodes.requestCode).toJson().toString());
        // The package manager's launch intent is the one the launcher sends, so the splash runs
        // first.
        screens.open(screens.app.getPackageManager().getLaunchIntentForPackage(screens.app.getPackageName()));
        User.await("为你推荐");
        return screens.screen(MainActivity.class);
    }

    @Test
    public void homeFeedShowsItsCardsAndACourseOpensItsPage() {
        launch();
        User.await("人文历史", "哲学", "为你推荐", "中国历史二十讲", "投资入门三十课");
        User.tap("投资入门三十课");
        assertEquals("6002", screens.screen(CourseActivity.class).getIntent().getStringExtra("content_id"));
        User.await("视频 · 共4讲", "看懂资产、风险与复利", "购买");
    }

    @Test
    public void feedCardsOpenTheCategorysListTheLatestRankAndTheEBooks() {
        View feed = launch().findViewById(R.id.container_main_page_list);
        User.scrollTo(feed, "最近上新"); // the first page's last card: scrolled to its end, the feed loads its next page
        User.scrollTo(feed, "哲学的邀请");
        // 查看全部 is searched for inside the 人文历史 heading's parent, so the tap reaches that
        // category's link and not the one on another card.
        User.tap(User.find((View) User.find(feed, "人文历史").getParent(), "查看全部"));
        Intent list = screens.screen(FeedContentViewAllListActivity.class).getIntent();
        // assertEquals(Object, Object) boxes 1 as an Integer, so the extra must be stored as an
        // int; a long or string 1 would fail.
        assertEquals(1, list.getExtras().get("category_id"));
        assertEquals("人文历史", list.getStringExtra("title"));
        screens.back();

        User.scrollTo(feed, "第一讲 先秦的格局");
        // scrollTo returns the view it scrolled to, which then takes the tap.
        User.tap(User.scrollTo(feed, "最近上新"));
        Intent rank = screens.screen(RankActivity.class).getIntent();
        // Each default is the opposite of the expected value, so an absent extra fails the
        // assertion.
        assertTrue(rank.getBooleanExtra("is_latest", false));
        assertFalse(rank.getBooleanExtra("show_index_view", true));
        screens.back();

        User.tap(User.scrollTo(feed, "电子书"));
        screens.screen(EBookCategoryActivity.class);
    }

    @Test
    public void discoveryRankCardOpensThatRankList() {
        launch();
        User.tap("发现");
        User.await("今日特价", "排行榜", "哲学的邀请");
        User.tap("哲学的邀请");
        Intent rank = screens.screen(RankActivity.class).getIntent();
        // As with category_id above, the extra has to be an Integer 1 to pass.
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
        // Entering purchased clears the dot set on it before.
        assertFalse(main.tabAdapter.getTab("purchased").getModel().selected.get());

        // Back is pressed on the purchased tab; the screen must not begin finishing.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    /** The tabs named in the stay_tab reports that a tap on this label sends. */
    private static List<String> staysReportedOnTap(String label) {
        List<JSONObject> before = AppLog.getEvents();
        // When AppLog has no events yet, last is null and indexOf(null) returns -1 (no event being
        // null), so the scan below starts at index 0.
        JSONObject last = before.isEmpty() ? null : before.get(before.size() - 1);
        User.tap(label);
        List<JSONObject> events = AppLog.getEvents();
        List<String> tabs = new ArrayList<>();
        for (JSONObject event : events.subList(events.indexOf(last) + 1, events.size())) {
            // tab_name names the tab being left, not the one the tap opens.
            if ("stay_tab".equals(event.optString("event"))) tabs.add(event.optJSONObject("params").optString("tab_name"));
        }
        return tabs;
    }

    @Test
    public void leavingATabReportsTheStayOnIt() {
        launch();
        assertEquals(List.of("recommend"), staysReportedOnTap("发现")); // a tab opened for the first time
        // Leaving discovery reports discovery, the tab the user stayed on.
        assertEquals(List.of("discovery"), staysReportedOnTap("已购"));
        assertEquals(List.of("purchased"), staysReportedOnTap("发现")); // one opened before
    }
}
