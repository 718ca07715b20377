package com.ss.android.learning.containers.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.R;
import com.ss.android.learning.components.button.SwitchButton;
import com.ss.android.learning.components.sizableRatingBar.SizableRatingBar;
import com.ss.android.learning.containers.redemption.activities.RedemptionActivity;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.history.HistoryDataManager;

import host.Screens;
import host.User;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The course page and what a user buys from it: free enrolment, a paid course unpaid, the purchased tab, redeem codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseCommerceTest {
    @Rule
    public final Screens screens = new Screens();
    private final Application app = screens.app;

    @After
    public void forgetOrders() {
        // The tests run in one process: each opens the contents list in its first order (a course's screen keeps its
        // order as it closes).
        screens.close();
        ServiceManager.getService(HistoryDataManager.class).getOrderHistoryDao().deleteAll();
    }

    @Test
    public void freeCourseEnrolsShowsItsContentsAndListsOnThePurchasedTabOpenedBefore() {
        Screens.signIn();
        Activity main = screens.open("//main");
        User.tap("已购");
        User.await("还没有已购内容");
        assertFalse(User.near(User.find("还没有已购内容"), R.id.loading_view).isShown());
        User.tap("首页"); // the tab's view goes, and comes again below
        RouterHelper.openContent(app, "6001", 1, null);
        screens.follow();
        User.await("中国历史二十讲", "免费收听");
        assertNull(User.find("第一讲 先秦的格局"));
        User.tap("免费收听");
        // Newest first, numbered from the last lesson down, until the order switch turns it.
        User.await("目录", "简介", "倒序", "第一讲 先秦的格局");
        assertEquals("4", lessonNumber("第四讲 隋唐气象"));
        User.tap("倒序");
        User.await(() -> User.find("正序") != null && "1".equals(lessonNumber("第一讲 先秦的格局")), "正序 from 第一讲 as 1");
        // Away to another screen and back: the contents list is still there.
        User.tap("写评论…");
        screens.follow();
        screens.back();
        User.await("正序", "第一讲 先秦的格局");

        screens.back();
        User.tap("已购");
        User.await(main.getWindow().getDecorView(), "中国历史二十讲");
    }

    @Test
    public void aContentsLoadThatFailsLetsTheOrderSwitchLoadTheListAgain() {
        Screens.signIn();
        RouterHelper.openContent(app, "6001", 1, null);
        screens.follow();
        User.tap("免费收听");
        User.await("倒序", "第四讲 隋唐气象", "暂无更多内容");
        // The backend out of reach as the order switch turns: the list's load fails.
        String backend = System.getProperty("app.backend");
        Screens.point("127.0.0.1:1");
        User.tap("倒序");
        User.await("正序", "上拉加载更多");
        // Reached again: the switch turned back and once more loads the list oldest first.
        Screens.point(backend);
        User.tap("正序");
        User.await("倒序", "暂无更多内容");
        User.tap("倒序");
        View list = User.find("第一讲 先秦的格局").getRootView().findViewById(R.id.course_item_recycler);
        User.await(() -> User.find(((ViewGroup) list).getChildAt(0), "第一讲 先秦的格局") != null, "第一讲 first");
    }

    @Test
    public void batchDownloadOpensInTheOrderOfTheContentsList() throws Exception {
        Screens.signIn();
        RouterHelper.openContent(app, "6001", 1, null);
        screens.follow();
        User.tap("免费收听");
        User.await("倒序", "第四讲 隋唐气象");
        // Storage allowed already, as on an earlier download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        User.tap(app.getString(R.string.course_item_batch_download));
        WebViewActivity download = screens.screen(WebViewActivity.class);
        assertEquals("batch-download", download.getIntent().getStringExtra("path"));
        assertEquals(1, new JSONObject(download.getIntent().getStringExtra("extra")).getInt("orderType"));
    }

    @Test
    public void theContentsOrderTurnedIsTheOneTheCourseOpensInAgain() {
        Screens.signIn();
        RouterHelper.openContent(app, "6001", 1, null);
        screens.follow();
        User.tap("免费收听");
        User.tap("倒序");
        User.await("正序", "第一讲 先秦的格局");
        screens.back();
        RouterHelper.openContent(app, "6001", 1, null);
        screens.follow();
        User.await("正序", "第一讲 先秦的格局");
    }

    @Test
    public void theRemindSwitchShowsOnWhenNotificationsAreTurnedOnAfterItsDialog() {
        Screens.signIn();
        RouterHelper.openContent(app, "6001", 1, null);
        Activity course = screens.follow();
        User.tap("免费收听");
        User.await("倒序");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        // Where a tap on the switch ends (the seed's courses are complete, so its row is not shown).
        SwitchButton remind = course.findViewById(R.id.course_remind_status);
        remind.setChecked(true);
        User.tap("去开启");
        // Another screen covers the course while notifications are turned on; back on the course the switch is on.
        User.tap("写评论…");
        screens.follow();
        shadowOf(notifications).setNotificationsEnabled(true);
        screens.back();
        assertTrue(remind.isChecked());
    }

    /** The number shown on a lesson's row of the contents list, before its title. */
    private static String lessonNumber(String title) {
        ViewGroup row = (ViewGroup) User.find(title).getParent().getParent();
        return ((TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void buyingThePaidCourseEndsAtThePayStandInUnpaidAndLeavesItLocked() {
        Screens.signIn();
        RouterHelper.openContent(app, "6002", 1, null);
        screens.follow();
        // The sale ends at the backend's next midnight (UTC); on a device in the app's zone the countdown's hours are those left.
        User.await("后结束");
        long left = 86400 - System.currentTimeMillis() / 1000 % 86400;
        View countdown = (View) User.find("后结束").getParent();
        assertEquals(String.format("%02d", left / 3600), ((TextView) countdown.findViewById(R.id.duration_view)).getText().toString());
        User.tap("购买");
        WebViewActivity payment = screens.screen(WebViewActivity.class);
        assertEquals("confirm-payment", payment.getIntent().getStringExtra("path"));
        // The payment page pays as its script does, through the page's bridge.
        Screens.bridge(payment.initListeners(), "TTRPay.pay", "{\"trade_type\":1,\"prepayid\":\"wx-7002\"}");
        User.await(() -> app.getString(R.string.download_weixin).equals(User.toast()), "the pay stand-in's answer");

        // Still locked: back on the page and on the page opened again, the buy bar stays and no contents list shows.
        screens.back();
        assertTrue(payment.isFinishing());
        User.await("购买");
        assertNull(User.find("目录"));
        screens.back();
        RouterHelper.openContent(app, "6002", 1, null);
        screens.follow();
        User.await("投资入门三十课", "看懂资产、风险与复利", "购买", "小雨", "复利那课值得反复听。");
        assertNull(User.find("目录"));
        // The seed's score 10 of the app's ten-point scale: five stars.
        View row = (View) User.find("复利那课值得反复听。").getParent();
        assertEquals(5f, ((SizableRatingBar) row.findViewById(R.id.score_rating_bar)).getRating(), 0.01f);
    }

    @Test
    public void badRedeemCodeShowsTheServersRefusal() {
        Screens.signIn();
        Activity page = screens.open("//redemption", RedemptionActivity.class);
        TextView code = page.findViewById(R.id.input_view);
        code.setText("AB-12");
        User.tap("立即兑换");
        User.await("兑换码含有无效字符");

        code.setText("ABCD-1234-WXYZ");
        User.tap("立即兑换");
        User.await(() -> "兑换码无效".equals(User.toast()), "the server's refusal");
    }
}
