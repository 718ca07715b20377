package com.ss.android.learning.containers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import backend.BackendServer;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.AppStart;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.apis.ITTAccountSecurityApi;
import com.ss.android.learning.models.account.services.TTAccountService;

import host.User;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A test's session with the app against its own backend stand-in: screens come up as the system brings up the ones
 * the app starts, a user signs in through the passport stand-in, and after the test the screens close and the user
 * is signed out (tests of other classes run in this process after it).
 */
public class Screens extends ExternalResource {
    public final Application app = RuntimeEnvironment.getApplication();
    /** The screens brought up, the top one first. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private BackendServer server;

    @Override
    protected void before() {
        server = BackendServer.start(0);
        String address = "127.0.0.1:" + server.port();
        System.setProperty("app.backend", address);
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address);
        AppStart.pointAppAtBackend(app);
    }

    @Override
    protected void after() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> screen = stack.pop();
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        ServiceManager.getService(AccountDataManager.class).logoutWithoutRequest();
        System.clearProperty("stub.hosts");
        System.clearProperty("app.backend");
        server.stop();
    }

    /** Signs in with the code the passport stand-in "texts": the line it prints. */
    public void signIn() {
        AccountDataManager accounts = ServiceManager.getService(AccountDataManager.class);
        String mobile = "13800003333";
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            accounts.requestAuthCode(mobile, ITTAccountSecurityApi.AUTH_CODE_TYPE_QUICK_LOGIN, null).subscribe(o -> { }, e -> { });
            User.await(() -> printed.toString().contains("SMS to " + mobile), "the sign-in code");
        } finally {
            System.setOut(stdout);
        }
        Matcher sms = Pattern.compile("your sign-in code is (\\d+)").matcher(printed.toString());
        assertTrue(sms.find());
        accounts.login(mobile, sms.group(1), TTAccountService.LOGIN_TYPE_AUTH_CODE).subscribe(o -> { }, e -> { });
        User.await(accounts::isLogin, "signed in");
    }

    /** Brings up the screen the app started last. */
    public Activity next() {
        User.idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return open(intent);
    }

    /** Brings up a screen over the one on top, which goes to the background. */
    public Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(type, intent).setup());
            return stack.peek().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The back key on the top screen: a screen that finishes closes, and the one below comes back. */
    public void back() {
        stack.peek().get().onBackPressed();
        User.idle();
        if (stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().start().resume();
        }
        User.idle();
    }
}
