package com.ss.android.learning.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.h;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.activities.OpenScreenLoginActivity;
import com.ss.android.learning.containers.challenge.activities.ChallengeListActivity;
import com.ss.android.learning.containers.account.activities.PopupLoginActivity;
import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.containers.test.activities.TestActivity;
import com.ss.android.learning.containers.version.activities.VersionActivity;
import com.ss.android.learning.models.abtest.ABLayer;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.splash.SplashActivity;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.utils.abtest.AbManager;
import com.ss.android.learning.utils.abtest.RequestCodes;
import com.ss.android.module.verify_applog.AppLogVerifyTestKeyValueActivity;

import host.User;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The sign-in screens, third-party authority, settings, mine tab, debug menu and app-log verifier, opened as
 * the app opens them and driven by their shown texts, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static final String MOBILE = "13800003333";
    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AccountDataManager accounts = ServiceManager.getService(AccountDataManager.class);
    /** Screens this test started, destroyed after it so they leave the app's buses. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void pointAppAtBackend() {
        String address = "127.0.0.1:" + server.port();
        app.getSharedPreferences("localSetting", 0).edit().putString("testDomainName", address).commit();
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address);
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        accounts.logoutWithoutRequest();
    }

    @Test
    public void signInOnTheFullScreenRefusesAWrongCodeThenSignsIn() {
        Activity login = open(route("//app/account/getUser"));
        EditText mobile = login.findViewById(R.id.password_input);
        ViewGroup digits = login.findViewById(R.id.container_account_login_auth_code_input);
        // A number that is not a whole phone number sends no code.
        mobile.setText("138");
        User.tap("获取验证码");
        assertFalse(digits.isShown());

        mobile.setText(MOBILE);
        String code = textedCode(() -> User.tap("获取验证码"));
        User.await(digits::isShown, "code input");
        type(digits, code.equals("1111") ? "2222" : "1111");
        User.await(() -> "验证码错误".equals(toast()), "验证码错误");
        assertFalse(accounts.isLogin());

        pause(); // the user types again later than the code boxes' 300 ms throttle
        type(digits, code);
        User.await(() -> "登录成功".equals(toast()), "登录成功");
        assertTrue(accounts.isLogin());
        assertTrue(login.isFinishing());
    }

    @Test
    public void popUpSignInFromTheCoursePageReturnsAndGoesOnToPay() {
        Activity course = open(route("//course?content_id=6002"));
        User.await("投资入门三十课", "购买");
        User.tap("购买");
        Intent asked = shadowOf(course).getNextStartedActivityForResult().intent;
        PopupLoginActivity popup = (PopupLoginActivity) open(asked);
        popup.onWindowFocusChanged(true);
        signInOnTheForm();
        User.await(popup::isFinishing, "pop-up closed");

        shadowOf(app).clearNextStartedActivities();
        shadowOf(course).receiveResult(asked, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        User.await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.toUri(0).contains("confirm-payment");
        }, "payment page");
    }

    @Test
    public void openScreenSignInInTheLoginGroupSkipsToMainOrSignsIn() {
        ServiceLocator.getInstance().getService(AbManager.class).setPref("learning_android_open_screen_login_test",
                new ABLayer("learning_android_open_screen_login_test", "login", 700, RequestCodes.resultCode).toJson().toString());
        Activity openScreen = open(splashNext());
        assertTrue(openScreen instanceof OpenScreenLoginActivity);
        User.await("登录好好学习", "获取验证码", "跳过");
        User.tap("跳过");
        assertTrue(openScreen.isFinishing());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The skip is kept: the next launch goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());

        openScreen = open(route("//app/account/OpenScreenGetUser?from=first_launch"));
        ((EditText) openScreen.findViewById(R.id.container_account_login_mobile_input)).setText(MOBILE);
        String code = textedCode(() -> User.tap("获取验证码"));
        Intent asked = shadowOf(openScreen).getNextStartedActivityForResult().intent;
        PopupLoginActivity popup = (PopupLoginActivity) open(asked);
        popup.onWindowFocusChanged(true);
        User.await("输入验证码");
        type(User.find("输入验证码").getRootView().findViewById(R.id.container_account_login_auth_code_input), code);
        User.await(accounts::isLogin, "signed in");
        shadowOf(openScreen).receiveResult(asked, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        assertTrue(openScreen.isFinishing());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void weChatAuthorityWithoutWeChatAnswersNotInstalled() {
        Activity authority = open(route("//account/authority?platform=weixin"));
        assertEquals("未安装微信", toast());
        assertTrue(authority.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(authority).getResultCode());
        assertEquals(-2, shadowOf(authority).getResultIntent().getIntExtra("status", 0));
        assertEquals("weixin", shadowOf(authority).getResultIntent().getStringExtra("platform"));
    }

    @Test
    public void settingsOpenTheirPagesAndLogOutToTheMineTabsSignIn() {
        signInOnTheForm(open(route("//app/account/getUser")));
        open(new Intent(app, MainActivity.class));
        User.tap("我的");
        User.tap("设置");
        Activity settings = open(next());
        User.await("《用户协议》", "《隐私政策》");
        User.tap("账号绑定");
        assertEquals("account-bind", next().getStringExtra("path"));
        User.tap("营业执照");
        assertEquals("营业执照", next().getStringExtra("title"));
        User.tap("《隐私政策》");
        assertEquals("privacy-policy", next().getStringExtra("path"));

        User.tap("退出登录");
        User.await("确定退出登录吗？");
        User.tap("确定");
        User.await(() -> "已退出登录".equals(toast()), "已退出登录");
        assertFalse(accounts.isLogin());
        assertTrue(settings.isFinishing());
        User.await("点击登录");
    }

    @Test
    public void mineTabEntriesBelowTheFoldOpenTheirScreens() {
        open(new Intent(app, MainActivity.class));
        User.tap("我的");
        User.tap("我的下载");
        assertTrue(next().getComponent().getClassName().endsWith("DownloadedActivity"));
        User.tap("意见反馈");
        assertEquals("feedback-list", next().getStringExtra("path"));
        // Signed out, redemption asks for a sign-in that goes on to it.
        User.tap("兑换中心");
        assertEquals("//redemption", next().getStringExtra("redirectUrl"));
        User.tap("设置");
        assertTrue(next().getComponent().getClassName().endsWith("SettingActivity"));
        User.tap("版本信息");
        Intent version = next();
        assertEquals(VersionActivity.class.getName(), version.getComponent().getClassName());
        open(version);
        User.await("当前版本", "已是最新版本");
    }

    @Test
    public void debugRowsToggleReportAndRoute() {
        Activity debug = open(route("//debug"));
        RecyclerView rows = debug.findViewById(android.R.id.list);
        shows("是否使用线下环境", "线下");
        User.tap("是否使用线下环境");
        shows("是否使用线下环境", "线上");
        User.tap("是否使用线下环境");
        shows("是否使用线下环境", "线下");
        User.tap("applog自动化测试");
        User.await("aid: 1207");
        User.tap("OK");
        scrollTo(rows, "是否固定开启开屏倒计时");
        shows("是否固定开启开屏倒计时", "否");
        User.tap("是否固定开启开屏倒计时");
        shows("是否固定开启开屏倒计时", "是");
        scrollTo(rows, "使用路由进行跳转");
        User.tap("使用路由进行跳转");
        ((EditText) User.find("使用路由进行跳转").getRootView().findViewById(R.id.edit_view)).setText("//setting");
        User.tap("跳转");
        assertTrue(next().getComponent().getClassName().endsWith("SettingActivity"));

        // The test screen's course button opens the course its code names.
        open(new Intent(app, TestActivity.class));
        User.tap("Course");
        Intent course = next();
        assertTrue(course.getComponent().getClassName().endsWith("CourseActivity"));
        assertEquals("6464147660004655374", course.getStringExtra("content_id"));
    }

    @Test
    public void verifierSendsARandomTestEventAndRefusesOthers() throws Exception {
        Activity verifier = open(new Intent(app, AppLogVerifyTestKeyValueActivity.class));
        User.tap("随机");
        LinearLayout form = verifier.findViewById(R.id.verify_layout);
        LinearLayout first = (LinearLayout) form.getChildAt(0);
        assertEquals("event", ((TextView) first.getChildAt(0)).getText().toString());
        String event = ((TextView) first.getChildAt(1)).getText().toString();
        User.tap("发送");
        assertNotEquals("非当前测试需求事件", ShadowToast.getTextOfLatestToast());
        JSONObject sent = AppLog.getEvents().get(AppLog.getEvents().size() - 1);
        assertEquals(event, sent.getString("event"));

        ((TextView) first.getChildAt(1)).setText("not_a_test_event");
        User.tap("发送");
        assertEquals("非当前测试需求事件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void challengeListShowsTheSeedChallenges() {
        open(new Intent(app, ChallengeListActivity.class));
        User.await("二十天历史打卡", "投资入门七日练");
    }

    /** Scrolls the list down, as a user drags it, until the text shows. */
    private static void scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < 20 && User.find(text) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            User.idle();
        }
        User.await(text);
    }

    /** Waits until the debug row with this label shows this value beside it. */
    private static void shows(String label, String value) {
        User.await(() -> {
            View shown = User.find(label);
            ViewGroup row = shown == null ? null : (ViewGroup) User.clickable(shown);
            for (int i = 0; row != null && i < row.getChildCount(); i++) {
                View child = row.getChildAt(i);
                if (child instanceof TextView && child.isShown() && value.contentEquals(((TextView) child).getText())) return true;
            }
            return false;
        }, label + " " + value);
    }

    /** Signs in on the shown form (full or pop-up) with the code the server texts. */
    private void signInOnTheForm(Activity... form) {
        User.await("获取验证码");
        View root = form.length > 0 ? form[0].getWindow().getDecorView() : User.find("获取验证码").getRootView();
        ((EditText) root.findViewById(R.id.password_input)).setText(MOBILE);
        String code = textedCode(() -> User.tap("获取验证码"));
        type(root.findViewById(R.id.container_account_login_auth_code_input), code);
        User.await(accounts::isLogin, "signed in");
    }

    private static void pause() {
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the code digit by digit into the code boxes. */
    private static void type(View digits, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) ((ViewGroup) digits).getChildAt(i)).setText(code.substring(i, i + 1));
        }
        User.idle();
    }

    /** The sign-in code that the server texts while the action runs (its SMS is a printed line). */
    private static String textedCode(Runnable action) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
            User.await(() -> printed.toString().contains("SMS to " + MOBILE), "code texted");
        } finally {
            System.setOut(stdout);
        }
        Matcher sms = Pattern.compile("your sign-in code is (\\d+)").matcher(printed.toString());
        assertTrue(sms.find());
        return sms.group(1);
    }

    /** The text of the app's latest toast (a custom-view toast). */
    private static String toast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private Intent route(String uri) {
        return h.a(app, uri).b();
    }

    /** The next screen the app started. */
    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    private Intent splashNext() {
        open(new Intent(app, SplashActivity.class));
        User.idle();
        return next();
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
            screens.add(screen);
            Activity activity = screen.setup().get();
            User.idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
