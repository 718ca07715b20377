/*
 * Walks the account screens as a user would and checks the screens, toasts and account state that
 * result. It covers sign-in with texted codes on the full, pop-up and open-screen forms,
 * third-party authority without WeChat, the settings pages and logout, the mine-tab entries, the
 * debug menu's rows, the app-log verifier and the challenge list. A code is fetched by
 * Screens.code around the tap that requests it, and type puts it into the boxes one digit per box;
 * signInOnTheForm does both for whichever form is in front. Waits go through User.await on shown
 * text, toasts or the account manager's state, because these change after the tap that causes
 * them.
 */
package com.ss.android.learning.containers;

import com.ss.android.learning.containers.setting.activities.DebugActivity;
import com.ss.android.learning.containers.setting.activities.PluginInfoActivity;
import com.ss.android.learning.containers.account.activities.PopupLoginActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.activities.AuthorityActivity;
import com.ss.android.learning.containers.account.activities.LoginActivity;
import com.ss.android.learning.containers.account.activities.OpenScreenLoginActivity;
import com.ss.android.learning.containers.challenge.activities.ChallengeListActivity;
import com.ss.android.learning.containers.course.activities.CourseActivity;
import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.containers.subscribe.activities.DownloadedActivity;
import com.ss.android.learning.containers.setting.activities.SettingActivity;
import com.ss.android.learning.containers.test.activities.TestActivity;
import com.ss.android.learning.containers.version.activities.VersionActivity;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;
import com.ss.android.learning.models.abtest.ABLayer;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.splash.SplashActivity;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.utils.abtest.AbManager;
import com.ss.android.learning.utils.abtest.RequestCodes;
import com.ss.android.module.verify_applog.AppLogVerifyTestKeyValueActivity;

import host.Screens;
import host.User;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Sign-in, third-party authority, settings, the mine tab, the debug menu and the app-log verifier. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Rule
    public final Screens screens = new Screens();
    /**
     * Looked up once for each test instance; its isLogin is the sign-in check used throughout.
     */
    private final AccountDataManager accounts = ServiceManager.getService(AccountDataManager.class);

    @Test
    public void signInOnTheFullScreenRefusesAWrongCodeThenSignsIn() throws InterruptedException {
        Activity login = screens.open("//app/account/getUser", LoginActivity.class);
        EditText mobile = login.findViewById(R.id.password_input);
        ViewGroup digits = login.findViewById(R.id.container_account_login_auth_code_input);
        // A number that is not a whole phone number sends no code.
        mobile.setText("138");
        User.tap("获取验证码");
        assertFalse(digits.isShown());

        mobile.setText(Screens.MOBILE);
        User.idle();
        assertEquals("登录好好学习", ((TextView) login.findViewById(R.id.secondary_text)).getText().toString());
        // Screens.code performs the tap and returns the code sent to that number.
        String code = Screens.code(Screens.MOBILE, () -> User.tap("获取验证码"));
        User.await(digits::isShown, "code input");
        // The wrong code is four digits that differ from the real one: 2222 when the code is 1111,
        // and 1111 otherwise.
        type(digits, code.equals("1111") ? "2222" : "1111");
        User.await(() -> "验证码错误".equals(User.toast()), "验证码错误");
        assertFalse(accounts.isLogin());

        Thread.sleep(400); // the user types again later than the code boxes' 300 ms throttle
        type(digits, code);
        User.await(() -> "登录成功".equals(User.toast()), "登录成功");
        assertTrue(accounts.isLogin());
        // A successful sign-in finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aNewCodeClearsTheDigitsTypedForTheLastOne() {
        Activity login = screens.open("//app/account/getUser", LoginActivity.class);
        ((EditText) login.findViewById(R.id.password_input)).setText(Screens.MOBILE);
        ViewGroup digits = login.findViewById(R.id.container_account_login_auth_code_input);
        TestScheduler clock = new TestScheduler(); // the resend countdown's, so the test need not wait a minute
        // While this handler is set, every computation scheduler is the test clock; the finally
        // block removes it, so later code gets the usual schedulers again.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Screens.code(Screens.MOBILE, () -> User.tap("获取验证码"));
            User.await(() -> {
                // Each poll runs the due countdown work, until the button shows the full 60.
                clock.triggerActions();
                return User.find("重新获取「60」") != null;
            }, "countdown");
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        type(digits, "12"); // half the code, then the user asks for a new one
        // Moving the clock on 60 s ends the countdown, and the button offers 获取验证码 again.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        User.await("获取验证码");
        String code = Screens.code(Screens.MOBILE, () -> User.tap("获取验证码"));
        // An empty first box shows that the new code cleared the half-typed digits; the second box
        // is checked as well.
        User.await(() -> ((EditText) digits.getChildAt(0)).length() == 0, "cleared digits");
        assertEquals(0, ((EditText) digits.getChildAt(1)).length());
        type(digits, code);
        User.await(accounts::isLogin, "signed in");
    }

    @Test
    public void popUpSignInFromTheCoursePageReturnsAndGoesOnToPay() {
        screens.open("//course?content_id=6002", CourseActivity.class);
        User.await("投资入门三十课");
        // Buying course 6002 asks for a sign-in on the pop-up, and once signed in the flow goes on
        // to the page with path confirm-payment.
        User.tap("购买");
        Activity popup = screens.screen(PopupLoginActivity.class);
        signInOnTheForm();
        User.await(popup::isFinishing, "pop-up closed");
        assertEquals("confirm-payment", screens.screen(WebViewActivity.class).getIntent().getStringExtra("path"));
    }

    @Test
    public void openScreenSignInInTheLoginGroupSkipsToMainOrSignsIn() {
        // Stores a layer for the open-screen login experiment with the value login, so that the
        // next launch from the splash screen shows the open-screen form.
        ServiceLocator.getInstance().getService(AbManager.class).setPref("learning_android_open_screen_login_test",
                new ABLayer("learning_android_open_screen_login_test", "login", 700, RequestCodes.resultCode).toJson().toString());
        Intent launch = new Intent(screens.app, SplashActivity.class);
        screens.open(launch);
        screens.screen(OpenScreenLoginActivity.class);
        User.await("登录好好学习", "获取验证码");
        User.tap("跳过");
        MainActivity main = screens.screen(MainActivity.class);
        // The skip is kept: the next launch goes straight to the main screen.
        Activity again = screens.open(new Intent(launch));
        // The relaunch must land on a new MainActivity, not the one from the first launch.
        assertTrue(String.valueOf(again), again instanceof MainActivity && again != main);

        // A second path: the open screen reached by route with from=first_launch passes the code
        // entry on to the pop-up.
        Activity openScreen = screens.open("//app/account/OpenScreenGetUser?from=first_launch", OpenScreenLoginActivity.class);
        ((EditText) openScreen.findViewById(R.id.container_account_login_mobile_input)).setText(Screens.MOBILE);
        String code = Screens.code(Screens.MOBILE, () -> User.tap("获取验证码"));
        screens.screen(PopupLoginActivity.class);
        User.await("输入验证码");
        // The code boxes sit under the same root view as the pop-up's label.
        type(User.find("输入验证码").getRootView().findViewById(R.id.container_account_login_auth_code_input), code);
        User.await(accounts::isLogin, "signed in");
        // The pop-up's result reaches the open screen, which goes on to the main screen.
        User.await(() -> screens.follow() instanceof MainActivity, "main screen");
        assertTrue(openScreen.isFinishing());
        // The main screen reached after sign-in is yet another instance.
        assertNotSame(again, screens.screen(MainActivity.class));
    }

    @Test
    public void weChatAuthorityWithoutWeChatAnswersNotInstalled() {
        screens.open("//account/authority?platform=weixin");
        Activity authority = screens.screen(AuthorityActivity.class);
        assertEquals("未安装微信", User.toast());
        assertTrue(authority.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(authority).getResultCode());
        // The result is RESULT_CANCELED, with status -2 and the platform name carried in the
        // result intent.
        assertEquals(-2, shadowOf(authority).getResultIntent().getIntExtra("status", 0));
        assertEquals("weixin", shadowOf(authority).getResultIntent().getStringExtra("platform"));
    }

    @Test
    public void settingsOpenTheirPagesAndLogOutToTheMineTabsSignIn() {
        screens.open("//app/account/getUser");
        signInOnTheForm();
        screens.open("//main");
        User.tap("我的");
        User.tap("设置");
        Activity settings = screens.screen(SettingActivity.class);
        User.await("《用户协议》", "《隐私政策》");
        User.tap("账号绑定");
        assertEquals("account-bind", screens.screen(WebViewActivity.class).getIntent().getStringExtra("path"));
        screens.back();
        User.tap("营业执照");
        assertEquals("营业执照", screens.screen(WebViewActivity.class).getIntent().getStringExtra("title"));
        screens.back();
        User.tap("《隐私政策》");
        assertEquals("privacy-policy", screens.screen(WebViewActivity.class).getIntent().getStringExtra("path"));
        screens.back();

        // A user reads the screens for longer than the account refresh that the main screen started takes; one
        // ending after the logout would bring the user back.
        User.await(() -> !refreshing(), "account refreshed");
        User.tap("退出登录");
        User.await("确定退出登录吗？");
        User.tap("确定");
        User.await(() -> "已退出登录".equals(User.toast()), "已退出登录");
        assertFalse(accounts.isLogin());
        assertTrue(settings.isFinishing());
        // follow moves on to the screen in front after settings have finished, where the
        // signed-out mine tab shows 点击登录.
        screens.follow();
        User.await("点击登录");
    }

    @Test
    public void mineTabEntriesBelowTheFoldOpenTheirScreens() {
        screens.open("//main");
        User.tap("我的");
        User.tap("我的下载");
        screens.screen(DownloadedActivity.class);
        screens.back();
        User.tap("意见反馈");
        assertEquals("feedback-list", screens.screen(WebViewActivity.class).getIntent().getStringExtra("path"));
        screens.back();
        // Signed out, redemption asks for a sign-in that goes on to it.
        User.tap("兑换中心");
        // The sign-in screen keeps //redemption as its redirectUrl, the place to go on to
        // afterwards.
        assertEquals("//redemption", screens.screen(LoginActivity.class).getIntent().getStringExtra("redirectUrl"));
        screens.back();
        User.tap("设置");
        screens.screen(SettingActivity.class);
        screens.back();
        User.tap("版本信息");
        screens.screen(VersionActivity.class);
        User.await("当前版本", "已是最新版本");
    }

    @Test
    public void debugRowsToggleReportAndRoute() {
        Activity debug = screens.open("//debug", DebugActivity.class);
        View rows = debug.findViewById(android.R.id.list);
        // The value beside this row switches between 线下 and 线上 with each tap.
        shows("是否使用线下环境", "线下");
        User.tap("是否使用线下环境");
        shows("是否使用线下环境", "线上");
        User.tap("是否使用线下环境");
        shows("是否使用线下环境", "线下");
        User.tap("applog自动化测试");
        // The applog row opens a dialog showing aid 1207, which OK closes.
        User.await("aid: 1207");
        User.tap("OK");
        enter(rows, "打开webview", "sslocal://setting"); // input rows act on their 确定
        screens.screen(SettingActivity.class);
        screens.back();
        User.scrollTo(rows, "是否固定开启开屏倒计时");
        shows("是否固定开启开屏倒计时", "否");
        User.tap("是否固定开启开屏倒计时");
        shows("是否固定开启开屏倒计时", "是");
        enter(rows, "积分获得提醒测试类型设置", "2");
        assertEquals("设置成功", User.toast());
        LocalSettingDataManager settings = ServiceLocator.getInstance().obtain(LocalSettingDataManager.class);
        // The debug row stores the typed type in the local settings as text.
        assertEquals("2", settings.getRewardAcquireTestType()); // the typed type, also in a reused row
        User.tap(User.scrollTo(rows, "使用路由进行跳转"));
        ((EditText) User.find("使用路由进行跳转").getRootView().findViewById(R.id.edit_view)).setText("//setting");
        User.tap("跳转");
        screens.screen(SettingActivity.class);
        screens.back();
        // Points the domain setting at the backend host given by the app.backend property.
        enter(rows, "测试域名设置", System.getProperty("app.backend"));
        assertEquals("域名设置成功", User.toast());
        User.tap(User.scrollTo(rows, "插件信息"));
        screens.screen(PluginInfoActivity.class);

        // The test screen's course button opens the course its code names.
        screens.open(new Intent(screens.app, TestActivity.class));
        User.tap("Course");
        // The Course button's content id is fixed in the test screen's code.
        assertEquals("6464147660004655374", screens.screen(CourseActivity.class).getIntent().getStringExtra("content_id"));
    }

    @Test
    public void verifierSendsARandomTestEventAndRefusesOthers() throws Exception {
        Activity verifier = screens.open(new Intent(screens.app, AppLogVerifyTestKeyValueActivity.class));
        User.tap("随机");
        // The first row of verify_layout holds the key event and, as its second child, the
        // randomly chosen event name.
        LinearLayout first = (LinearLayout) ((LinearLayout) verifier.findViewById(R.id.verify_layout)).getChildAt(0);
        assertEquals("event", ((TextView) first.getChildAt(0)).getText().toString());
        String event = ((TextView) first.getChildAt(1)).getText().toString();
        User.tap("发送");
        assertNotEquals("非当前测试需求事件", User.toast());
        // The last event recorded by AppLog must carry the name shown on the screen.
        JSONObject sent = AppLog.getEvents().get(AppLog.getEvents().size() - 1);
        assertEquals(event, sent.getString("event"));

        ((TextView) first.getChildAt(1)).setText("not_a_test_event");
        User.tap("发送");
        assertEquals("非当前测试需求事件", User.toast());
    }

    @Test
    public void challengeListShowsTheSeedChallenges() {
        screens.open(new Intent(screens.app, ChallengeListActivity.class));
        User.await("二十天历史打卡", "投资入门七日练");
        // Begun days ago and not joined: the title's first line makes room for the 不可参与 tag.
        User.await("不可参与");
        Spanned title = (Spanned) ((TextView) User.find("二十天历史打卡")).getText();
        // The leading margin of the title's first line must equal
        // challenge_item_first_line_indent_3, truncated to an int.
        assertEquals((int) screens.app.getResources().getDimension(R.dimen.challenge_item_first_line_indent_3),
                title.getSpans(0, title.length(), LeadingMarginSpan.class)[0].getLeadingMargin(true));
    }

    /** Types the text into the input row with this label and taps the row's 确定. */
    private static void enter(View rows, String label, String text) {
        // The label's parent is the row, and the row's third child is its input.
        ViewGroup row = (ViewGroup) User.scrollTo(rows, label).getParent();
        ((EditText) row.getChildAt(2)).setText(text);
        User.tap(User.find(row, "确定"));
    }

    /** Waits until the debug row with this label shows this value beside it. */
    private static void shows(String label, String value) {
        User.await(() -> {
            View shown = User.find(label);
            // A label not found yet counts as not shown; otherwise the row is the view
            // User.clickable returns for the label.
            ViewGroup row = shown == null ? null : (ViewGroup) User.clickable(shown);
            for (int i = 0; row != null && i < row.getChildCount(); i++) {
                View child = row.getChildAt(i);
                // Only a shown TextView child whose text equals the value counts as a match.
                if (child instanceof TextView && child.isShown() && value.contentEquals(((TextView) child).getText())) return true;
            }
            return false;
        }, label + " " + value);
    }

    private boolean refreshing() {
        // Reads the account manager's private flag through reflection; it is used here to wait out
        // a running refresh of the user info.
        return ReflectionHelpers.<Boolean>getField(accounts, "mIsRefreshingUserInfo");
    }

    /** Signs in on the form in front (full or pop-up) with the code the backend texts. */
    private void signInOnTheForm() {
        User.await("获取验证码");
        View form = User.find("获取验证码").getRootView();
        ((EditText) form.findViewById(R.id.password_input)).setText(Screens.MOBILE);
        // The code is typed as soon as Screens.code returns it, and that call also taps the
        // request button.
        type(form.findViewById(R.id.container_account_login_auth_code_input), Screens.code(Screens.MOBILE, () -> User.tap("获取验证码")));
        User.await(accounts::isLogin, "signed in");
    }

    /** Types the code digit by digit into the code boxes. */
    private static void type(View digits, String code) {
        // Character i goes into box i, in order; the idle afterwards lets posted work run before
        // the caller checks anything.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) ((ViewGroup) digits).getChildAt(i)).setText(code.substring(i, i + 1));
        }
        User.idle();
    }
}
