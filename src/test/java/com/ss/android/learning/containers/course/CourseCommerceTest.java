package com.ss.android.learning.containers.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.router.h;
import com.ss.android.learning.R;
import com.ss.android.learning.components.sizableRatingBar.SizableRatingBar;
import com.ss.android.learning.containers.Screens;
import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;
import com.ss.android.learning.helpers.RouterHelper;

import host.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * The course page and what a user buys from it, started as the app starts them, against the backend stand-in:
 * the page shows its course and comments, a free course enrols and then lists on the purchased tab, a paid one
 * ends at the pay stand-in unpaid, the purchased tab settles on its list or its empty text, and a redeem code is
 * refused with the server's words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseCommerceTest {
    @Rule
    public final Screens screens = new Screens();
    private final Application app = screens.app;

    @Test
    public void coursePageShowsTheCourseAndItsScoredComment() {
        RouterHelper.openContent(app, "6002", 1, null);
        screens.next();
        User.await("投资入门三十课", "看懂资产、风险与复利", "购买", "小雨", "复利那课值得反复听。");
        // The seed's score 10 of the app's ten-point scale: five stars.
        View row = (View) User.find("复利那课值得反复听。").getParent();
        assertEquals(5f, ((SizableRatingBar) row.findViewById(R.id.score_rating_bar)).getRating(), 0.01f);
    }

    @Test
    public void freeCourseEnrolsShowsItsContentsAndListsOnThePurchasedTab() {
        screens.signIn();
        RouterHelper.openContent(app, "6001", 1, null);
        screens.next();
        User.await("中国历史二十讲", "免费收听");
        assertNull(User.find("第一讲 先秦的格局"));
        User.tap("免费收听");
        // Newest first, until the order switch turns it.
        User.await("目录", "简介", "倒序", "第一讲 先秦的格局");
        User.tap("倒序");
        User.await("正序");
        // Away to another screen and back: the contents list is still there.
        User.tap("写评论…");
        screens.next();
        screens.back();
        User.await("正序", "第一讲 先秦的格局");

        screens.back();
        Activity main = screens.open(new Intent(app, MainActivity.class));
        User.tap("已购");
        User.await(() -> User.find(main.getWindow().getDecorView(), "中国历史二十讲") != null, "the enrolled course on 已购");
    }

    @Test
    public void purchasedTabOfANewUserShowsItsEmptyText() {
        screens.signIn();
        screens.open(new Intent(app, MainActivity.class));
        User.tap("已购");
        User.await("还没有已购内容");
        assertFalse(spinnerOf("还没有已购内容").isShown());
    }

    @Test
    public void buyingThePaidCourseEndsAtThePayStandInUnpaidAndLeavesItLocked() throws Exception {
        screens.signIn();
        RouterHelper.openContent(app, "6002", 1, null);
        screens.next();
        User.await("投资入门三十课", "购买");
        User.tap("购买");
        Activity payment = screens.next();
        assertTrue(payment instanceof WebViewActivity);
        assertEquals("confirm-payment", payment.getIntent().getStringExtra("path"));

        // The payment page pays as its script does: a TTRPay.pay call through the page's bridge transport.
        WebView page = ((WebViewActivity) payment).initListeners();
        String call = "[{\"func\":\"TTRPay.pay\",\"params\":{\"trade_type\":1,\"prepayid\":\"wx-7002\"},\"__callback_id\":\"pay\"}]";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "bytedance://private/setresult/SCENE_FETCHQUEUE&"
                + Base64.encodeToString(call.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        User.await(() -> ShadowToast.getLatestToast() != null, "the pay stand-in's answer");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(app.getString(R.string.download_weixin), toast.getText().toString());

        // Still locked: back on the page and on the page opened again, the buy bar stays and no contents list shows.
        screens.back();
        assertTrue(payment.isFinishing());
        User.await("购买");
        assertNull(User.find("目录"));
        screens.back();
        RouterHelper.openContent(app, "6002", 1, null);
        screens.next();
        User.await("购买", "复利那课值得反复听。");
        assertNull(User.find("目录"));
    }

    @Test
    public void badRedeemCodeShowsTheServersRefusal() {
        screens.signIn();
        h.a(app, "//redemption").a();
        Activity page = screens.next();
        TextView code = page.findViewById(R.id.input_view);
        code.setText("AB-12");
        User.tap("立即兑换");
        User.await("兑换码含有无效字符");

        code.setText("ABCD-1234-WXYZ");
        User.tap("立即兑换");
        User.await(() -> ShadowToast.getLatestToast() != null, "the server's answer");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("兑换码无效", toast.getText().toString());
    }

    /** The purchased tab's loading view, beside the list that shows this text. */
    private static View spinnerOf(String text) {
        View view = User.find(text);
        while (view.findViewById(R.id.loading_view) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(R.id.loading_view);
    }
}
