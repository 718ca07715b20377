package com.ss.android.learning.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import backend.BackendServer;
import host.User;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.h;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.api.model.PostReplyResponse;
import com.ss.android.learning.containers.activateReward.activities.ActivateRewardActivity;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.apis.ITTAccountSecurityApi;
import com.ss.android.learning.models.account.services.TTAccountService;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.feedback.FeedbackDataManager;
import com.ss.android.learning.models.feedback.entities.FeedbackItemEntity;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ServiceLocator;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data managers' calls, made by the app's own code, reach the backend stand-in: the main host through the
 * app's debug-server setting (testDomainName), the passport hosts through the network stack's stub.hosts setting;
 * Retrofit calls and the RPC reply come back parsed, a query value with JSON in it arrives intact, the session
 * goes by its cookie alone, and a session the server no longer knows signs the app out.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkStackTest {
    private BackendServer server;

    @Before
    public void pointAtServer() {
        server = BackendServer.start(0);
        String address = "127.0.0.1:" + server.port();
        ServiceLocator.getInstance().getService(LocalSettingDataManager.class).setTestDomainName(address);
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address);
    }

    @After
    public void stopServer() {
        System.clearProperty("stub.hosts");
        server.stop();
    }

    /** Waits for the first value, running the main looper, where the calls deliver; an error is thrown. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> observable) throws Throwable {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        for (long end = System.currentTimeMillis() + 10000; result.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (result.get() instanceof Throwable) {
            throw (Throwable) result.get();
        }
        return (T) result.get();
    }

    /** The code the server "texts" (prints) when the request is made. */
    private static String texted(Observable<?> request, String mobile) throws Throwable {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            await(request);
        } finally {
            System.setOut(stdout);
        }
        Matcher sms = Pattern.compile("SMS to " + mobile + ": your sign-in code is (\\d+)").matcher(printed.toString());
        assertTrue(printed.toString(), sms.find());
        return sms.group(1);
    }

    private AccountDataManager signIn(String mobile) throws Throwable {
        AccountDataManager accounts = ServiceManager.getService(AccountDataManager.class);
        String code = texted(accounts.requestAuthCode(mobile, ITTAccountSecurityApi.AUTH_CODE_TYPE_QUICK_LOGIN, null), mobile);
        await(accounts.login(mobile, code, TTAccountService.LOGIN_TYPE_AUTH_CODE));
        assertTrue(accounts.isLogin());
        return accounts;
    }

    /** The login screen's bind call: a generated password, then the texted code. */
    @Test
    public void signedInUserBindsAnotherNumberWithTheTextedCode() throws Throwable {
        AccountDataManager accounts = signIn("13800004444");
        String code = texted(accounts.requestBindAuthCode("13900005555", null, false), "13900005555");
        try {
            await(accounts.bindMobile("13900005555", "x7Kp2mQa", "000000", false));
            fail("bound with a wrong code");
        } catch (ResponseError expected) {
        }
        await(accounts.bindMobile("13900005555", "x7Kp2mQa", code, false));
    }

    private static CommentEntity find(List<CommentEntity> comments, String text) {
        for (CommentEntity comment : comments) {
            if (text.equals(comment.text)) {
                return comment;
            }
        }
        throw new AssertionError("no comment " + text);
    }

    @Test
    public void commentAndRpcReplyComeBackAfterSignIn() throws Throwable {
        signIn("13800001111");
        CommentDataManager comments = ServiceManager.getService(CommentDataManager.class);
        await(comments.postComments("6001", null, "第三讲的例子很好", 0, ""));
        CommentEntity posted = find(await(comments.getComments("6001", null, CommentDataManager.SOURCE_TYPE_CONTENT, 0, 20))
                .comments, "第三讲的例子很好");

        PostReplyResponse reply = await(comments.postReply(posted.id, null, null, CommentDataManager.SOURCE_TYPE_CONTENT,
                "6001", null, "同意"));
        assertEquals(0, reply.errNo);
        find(await(comments.getItemCommentReplies(posted.id, null, 0, 20)).replies, "同意");
    }

    @Test
    public void courseContentInfoIsParsed() throws Throwable {
        CourseInfoEntity course = await(ServiceManager.getService(CourseDataManager.class)
                .getCourseInfo("6001", 1, 1, 1, null, new ValueHolder<>()));
        assertEquals("中国历史二十讲", course.getTitle());
    }

    /** The video push opens its item with gd_ext_json {"enter_from":"click_push"} in the query. */
    @Test
    public void itemInfoWithJsonInItsQueryIsAnswered() throws Throwable {
        CourseItemInfoEntity item = await(ServiceManager.getService(CourseDataManager.class)
                .getCourseItemInfo("8014", "{\"enter_from\":\"click_push\"}", new ValueHolder<>()));
        assertEquals("第4课 视频：读懂一张报表", item.title);
    }

    private static void assertNotSignedIn(Observable<?> request) throws Throwable {
        try {
            await(request);
            fail("answered a request that needs sign-in");
        } catch (ResponseError e) {
            assertEquals(BaseResponse.ERROR_NOT_LOGIN, ((BaseResponse) e.getResponse()).code);
        }
    }

    /** A request is signed in only by the session cookie it carries: without it, or after logout, it is refused. */
    @Test
    public void sessionGoesByItsCookieOnly() throws Throwable {
        CommentDataManager comments = ServiceManager.getService(CommentDataManager.class);
        signIn("13800006666");
        CookieManager.getInstance().removeAllCookies(null);
        assertNotSignedIn(comments.postComments("6001", null, "没有登录态", 0, ""));

        AccountDataManager accounts = signIn("13800006666");
        await(comments.postComments("6001", null, "登录后发表", 0, ""));
        await(accounts.logout());
        assertFalse(accounts.isLogin());
        assertNotSignedIn(comments.postComments("6001", null, "退出后发表", 0, ""));
    }

    /** //weekReward as the debug menu opens it: the reward page, or the screen closes when there is none to show. */
    private static ActivateRewardActivity openWeekReward() {
        Application app = RuntimeEnvironment.getApplication();
        h.a(app, "//weekReward").a();
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivateRewardActivity page = Robolectric.buildActivity(ActivateRewardActivity.class, started).setup().get();
        User.await(() -> page.isFinishing() || shadowOf(page.initListeners()).getLastLoadedUrl() != null, "reward page");
        return page;
    }

    @Test
    public void weekRewardShowsANewUsersRewardsAndClosesForASignedOutDevice() throws Throwable {
        assertTrue(openWeekReward().isFinishing());

        signIn("13800007777");
        ActivateRewardActivity page = openWeekReward();
        assertFalse(page.isFinishing());
        WebView web = page.initListeners();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("week-reward"));
        // The engine reports the page's navigation; the page then gets the week's data.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, url, false);
        Matcher extra = Pattern.compile("window.extra=JSON.parse\\((\"[^\"]*\")\\)").matcher(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(extra.find());
        JsonObject week = JsonParser.parseString(JsonParser.parseString(extra.group(1)).getAsString()).getAsJsonObject();
        assertEquals(1, week.get("activated_days").getAsInt());
        JsonArray rewards = week.getAsJsonArray("list");
        assertEquals(7, rewards.size());
        assertEquals("第三讲 魏晋风度", rewards.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(1, rewards.get(0).getAsJsonObject().get("reward_status").getAsInt());
        assertEquals(0, rewards.get(1).getAsJsonObject().get("reward_status").getAsInt());
    }

    @Test
    public void sessionUnknownToTheServerSignsTheAppOut() throws Throwable {
        AccountDataManager accounts = signIn("13800002222");
        server.stop();
        pointAtServer();
        try {
            await(ServiceManager.getService(CommentDataManager.class).postComments("6001", null, "还在吗", 0, ""));
            fail("posted with a session the server does not know");
        } catch (ResponseError e) {
            assertTrue(BaseResponse.isLoginInOtherDeviceError(e));
        }
        assertFalse(accounts.isLogin());
    }

    @Test
    public void feedbackReplyFetchedFromTheServerCountsAsNewUntilThePageReadsIt() throws Throwable {
        FeedbackDataManager feedback = new FeedbackDataManager();
        FeedbackItemEntity reply = await(feedback.fetchNewFeedbackIfNeed(true)).getValue();
        assertTrue(feedback.hasNewForTab() && feedback.hasNewForMineFeedbackItem());
        feedback.readLatest(reply.id, reply.pubDate);
        assertFalse(feedback.hasNewForTab() || feedback.hasNewForMineFeedbackItem());
    }
}
