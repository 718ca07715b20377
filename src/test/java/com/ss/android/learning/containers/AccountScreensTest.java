package com.ss.android.learning.containers;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.activities.LoginActivity;
import com.ss.android.learning.containers.account.views.NumberInputGroup;
import com.ss.android.learning.containers.challenge.activities.ChallengeListActivity;
import com.ss.android.learning.containers.setting.activities.DebugActivity;
import com.ss.android.learning.containers.setting.activities.SettingActivity;
import com.ss.android.learning.models.account.AccountDataManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The account, settings, debug and challenge screens, opened as the app opens them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static BackendServer server;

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
        RuntimeEnvironment.getApplication().getSharedPreferences("localSetting", 0).edit()
                .putString("testDomainName", address).commit();
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address);
    }

    @Test
    public void signInWithTheTextedCodeThenSettingsOfferLogout() {
        Activity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.password_input)).setText("13800003333");
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            click(login, "获取验证码");
            await(() -> printed.toString().contains("SMS to 13800003333"), "code sent");
        } finally {
            System.setOut(stdout);
        }
        Matcher sms = Pattern.compile("your sign-in code is (\\d+)").matcher(printed.toString());
        assertTrue(sms.find());
        ((NumberInputGroup) login.findViewById(R.id.container_account_login_auth_code_input)).fillDigits(sms.group(1));
        AccountDataManager accounts = ServiceManager.getService(AccountDataManager.class);
        await(accounts::isLogin, "signed in");

        await(open(SettingActivity.class, new Intent()), "账号绑定", "营业执照", "退出登录");
    }

    @Test
    public void challengeListShowsTheSeedChallenges() {
        await(open(ChallengeListActivity.class, new Intent()), "二十天历史打卡", "投资入门七日练");
    }

    @Test
    public void debugScreenListsItsItems() {
        await(open(DebugActivity.class, new Intent()), "user id", "device id", "applog自动化测试");
    }

    private static <T extends Activity> Activity open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void click(Activity page, String text) {
        View view = findText(page.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no " + text);
        }
        view.performClick();
    }

    private static void await(Activity page, String... texts) {
        await(() -> {
            for (String text : texts) {
                if (findText(page.getWindow().getDecorView(), text) == null) {
                    return false;
                }
            }
            return true;
        }, String.join(", ", texts));
    }

    private static void await(BooleanSupplier done, String what) {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                fail("not shown: " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
