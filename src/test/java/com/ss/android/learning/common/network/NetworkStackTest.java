/*
 * Calls the data managers directly and checks what the backend that Screens points them at sends
 * back. await subscribes to a call's Observable and waits through User.await until a value or an
 * error has arrived, then returns the value or throws the error. Each test first signs in or stays
 * signed out through Screens' static helpers. It then checks a returned entity, a ResponseError,
 * or the state the call leaves behind, such as the login flag, the feedback new marks or the
 * stored settings.
 */
package com.ss.android.learning.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import host.Screens;
import host.User;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.containers.activateReward.activities.ActivateRewardActivity;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.feedback.FeedbackDataManager;
import com.ss.android.learning.models.feedback.entities.FeedbackItemEntity;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;

import io.reactivex.Observable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The data managers' calls reach the backend stand-in: binding, JSON in a query, the week reward, a lost session. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStackTest {
    @Rule
    public final Screens screens = new Screens();
    private final CommentDataManager comments = ServiceManager.getService(CommentDataManager.class);

    /** Waits for the first value, running the main looper, where the calls deliver; an error is thrown. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> observable) throws Throwable {
        // The value and the error handler fill the same slot. RxJava does not emit nulls, so a
        // non-null slot means an answer has come, and its type tells which kind it is.
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        User.await(() -> result.get() != null, "an answer");
        if (result.get() instanceof Throwable) throw (Throwable) result.get();
        return (T) result.get();
    }

    /** The login screen's bind call: a generated password, then the texted code. */
    @Test
    public void signedInUserBindsAnotherNumberWithTheTextedCode() throws Throwable {
        AccountDataManager accounts = Screens.signIn();
        // The code used for the later bind is the one Screens.code returns for this number around
        // the auth-code request.
        String code = Screens.code("13900005555", () -> accounts.requestBindAuthCode("13900005555", null, false).subscribe(o -> { }, e -> { }));
        try {
            // A wrong code must end in ResponseError; any other error escapes and fails the test.
            // The second bind then succeeds only if await returns normally.
            await(accounts.bindMobile("13900005555", "x7Kp2mQa", "000000", false));
            fail("bound with a wrong code");
        } catch (ResponseError expected) {
        }
        await(accounts.bindMobile("13900005555", "x7Kp2mQa", code, false));
    }

    /** The video push opens its item with gd_ext_json {"enter_from":"click_push"} in the query. */
    @Test
    public void itemInfoWithJsonInItsQueryIsAnswered() throws Throwable {
        // The JSON goes in as a raw string argument. The assertion only checks that the server
        // resolved the item and sent back its title.
        CourseItemInfoEntity item = await(ServiceManager.getService(CourseDataManager.class)
                .getCourseItemInfo("8014", "{\"enter_from\":\"click_push\"}", new ValueHolder<>()));
        assertEquals("第4课 视频：读懂一张报表", item.title);
    }

    /** //weekReward as the debug menu opens it: the reward page, or the screen closes when there is none to show. */
    private ActivateRewardActivity openWeekReward() {
        screens.open("//weekReward");
        ActivateRewardActivity page = screens.screen(ActivateRewardActivity.class);
        // The wait ends on either outcome, the screen finishing or its web view loading a URL, so
        // each test can then assert which one happened.
        User.await(() -> page.isFinishing() || shadowOf(page.initListeners()).getLastLoadedUrl() != null, "reward page");
        return page;
    }

    @Test
    public void weekRewardLinkShowsTheRewardPageSignedInAndClosesSignedOut() {
        // Signed out, the reward screen closes instead of loading a page.
        assertTrue(openWeekReward().isFinishing());

        Screens.signIn();
        ActivateRewardActivity page = openWeekReward();
        assertFalse(page.isFinishing());
        String url = shadowOf(page.initListeners()).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.contains("week-reward"));
    }

    @Test
    public void sessionUnknownToTheServerSignsTheAppOut() throws Throwable {
        AccountDataManager accounts = Screens.signIn();
        // After screens.backend(), the session is no longer accepted. The post must fail with an
        // error that BaseResponse classifies as a login on another device, and the account must
        // then read as signed out.
        screens.backend();
        try {
            await(comments.postComments("6001", null, "还在吗", 0, ""));
            fail("posted with a session the server does not know");
        } catch (ResponseError e) {
            assertTrue(BaseResponse.isLoginInOtherDeviceError(e));
        }
        assertFalse(accounts.isLogin());
    }

    @Test
    public void feedbackReplyFetchedFromTheServerCountsAsNewUntilThePageReadsIt() throws Throwable {
        FeedbackDataManager feedback = new FeedbackDataManager();
        // A forced fetch returns the reply. Both new marks stay set until readLatest is given that
        // reply's id and pubDate.
        FeedbackItemEntity reply = await(feedback.fetchNewFeedbackIfNeed(true)).getValue();
        assertTrue(feedback.hasNewForTab() && feedback.hasNewForMineFeedbackItem());
        feedback.readLatest(reply.id, reply.pubDate);
        assertFalse(feedback.hasNewForTab() || feedback.hasNewForMineFeedbackItem());
    }

    /** After a fetch that completed, a settings load past the stored interval fetches again, over a stale stored copy. */
    @Test
    public void settingsLoadFetchesAgainOnceTheIntervalHasPassedSinceACompletedFetch() throws Throwable {
        SettingDataManager settings = ServiceManager.getService(SettingDataManager.class);
        SettingData fetched = await(settings.fetchSetting());
        // Sets a zero interval and a "{}" copy under "setting", committed synchronously so the
        // load sees them. Matching the fetched JSON shows the load fetched again rather than
        // returning the stored copy.
        screens.app.getSharedPreferences("setting", 0).edit().putLong("settingFetchInterval", 0).putString("settingData", "{}").commit();
        assertEquals(fetched.toJSON(), await(settings.loadSettingData()).toJSON());
    }
}
