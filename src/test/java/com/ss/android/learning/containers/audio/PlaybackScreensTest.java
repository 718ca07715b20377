package com.ss.android.learning.containers.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.AppStart;
import com.ss.android.learning.R;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.containers.account.activities.UserPrivacyAlertActivity;
import com.ss.android.learning.containers.article.activities.ArticleActivity;
import com.ss.android.learning.containers.audio.activities.AudioDetailActivity;
import com.ss.android.learning.containers.audio.activities.GlobalGuideDialogActivity;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.apis.ITTAccountSecurityApi;
import com.ss.android.learning.models.account.services.TTAccountService;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;

import backend.BackendServer;
import host.Screens;
import host.User;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The playback jobs from the screens a user taps, against the backend stand-in: a lesson of the daily-free list
 * plays on the audio screen, whose controls, speed and timer lists drive the playback service.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackScreensTest {
    private static BackendServer server;
    private final Screens screens = new Screens();
    private AudioService service;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
        String address = "127.0.0.1:" + server.port();
        System.setProperty("app.backend", address);
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("app.backend");
        System.clearProperty("stub.hosts");
    }

    @Before
    public void setUp() {
        AppStart.pointAppAtBackend(RuntimeEnvironment.getApplication());
        // The lessons last a minute here, so none ends while the test taps.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        service = screens.host(AudioService.class);
    }

    @After
    public void tearDown() {
        screens.close();
        // Tests of other classes run in this process after this one: they start signed out.
        ServiceManager.getService(AccountDataManager.class).logoutWithoutRequest();
    }

    @Test
    public void dailyFreeLessonPlaysAndTheAudioScreenControlsIt() throws InterruptedException {
        screens.open("//dailyfree?content_id=6001");
        consent();
        User.await("第二讲 秦汉的统一", "第一讲 先秦的格局");
        User.tap("第一讲 先秦的格局");
        Activity audio = screens.follow();
        assertTrue(audio instanceof AudioDetailActivity);
        awaitOn(audio, "第一讲 先秦的格局");
        User.await(service::isPlaying, "playing");

        User.tap(audio.findViewById(R.id.play_button));
        assertFalse(service.isPlaying());
        User.tap(audio.findViewById(R.id.play_button));
        User.await(service::isPlaying, "playing again");

        User.tap(audio.findViewById(R.id.last_button));
        awaitOn(audio, "第二讲 秦汉的统一");
        Thread.sleep(1000); // the controls take one tap a second
        User.tap(audio.findViewById(R.id.next_icon));
        awaitOn(audio, "第一讲 先秦的格局");

        User.tap("倍速");
        User.tap("1.5倍速");
        awaitOn(audio, "1.5X");
        assertEquals(1.5f, service.getSpeed(), 0f);

        User.tap("定时");
        User.tap("10分钟");
        awaitOn(audio, "09:5"); // the countdown runs

        // After listening a while the lesson's place is kept, and it heads the play history.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        User.tap(audio.findViewById(R.id.play_button));
        assertTrue(ServiceManager.getService(ResourceDataManager.class).getResource("8001").getAudioWatchedDuration() >= 3000);
        awaitOn(screens.open("//playHistory"), "第一讲 先秦的格局");
    }

    @Test
    public void audioScreenShowsTheCurrentLessonsCommentsAndRecommendationsAndTheMainScreenItsBar() throws InterruptedException {
        screens.open("//dailyfree?content_id=6001");
        consent();
        User.await("第一讲 先秦的格局");
        User.tap("第一讲 先秦的格局");
        Activity audio = screens.follow();
        awaitOn(audio, "先秦这一讲信息量很大。"); // lesson 8001's comment
        awaitOn(audio, "哲学的邀请"); // a course of the same category

        Thread.sleep(1000); // the controls take one tap a second
        User.tap(audio.findViewById(R.id.last_button));
        awaitOn(audio, "第二讲 秦汉的统一");
        View root = audio.getWindow().getDecorView();
        User.await(() -> User.find(root, "先秦这一讲信息量很大。") == null, "lesson 8002's comments");

        // Elsewhere the audio bar shows the lesson playing, and a tap on it opens the audio screen.
        screens.back();
        screens.open("//main");
        User.await("第二讲 秦汉的统一");
        User.tap("第二讲 秦汉的统一");
        assertTrue(screens.follow() instanceof AudioDetailActivity);
    }

    @Test
    public void trialLessonOfAPaidCoursePlayedToItsEndOpensThePurchaseGuide() {
        // Lesson 8011 is the trial of course 6002 (¥99, on sale at ¥69); here it lasts two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        screens.open("//dailyfree?content_id=6002");
        consent();
        User.await("第1课 为什么要投资");
        User.tap("第1课 为什么要投资");
        screens.follow();
        User.await(service::isPlaying, "playing");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity guide = screens.follow();
        assertTrue(guide instanceof GlobalGuideDialogActivity);
        awaitOn(guide, "投资入门三十课");
        awaitOn(guide, "¥99·¥69");
    }

    @Test
    public void freeVideoLessonPlaysWithItsCourseCardAndItsDiggCountsUp() throws IOException {
        // Lesson 8021 is the free first video of course 6003.
        signIn();
        screens.open("//video?item_id=8021");
        consent();
        Activity video = screens.follow();
        View root = video.getWindow().getDecorView();
        awaitOn(video, "第1集 定目标");
        // On mobile data the page asks before playing; a tap on the picture shows the controls.
        User.tap("继续播放");
        User.tap(video.findViewById(R.id.video_play_holder));
        awaitOn(video, "01:00");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        User.await(() -> User.find(root, "00:01") != null || User.find(root, "00:02") != null, "the position moves");

        View digg = video.findViewById(R.id.left_audio_operate);
        awaitOn(video, "0");
        User.tap(digg);
        User.await(() -> User.find(digg, "1") != null, "one digg");

        // Opened from the discovery tab's essence list, the page shows the course's card.
        screens.open("//video?item_id=8021&entrance_type=type_essence");
        awaitOn(screens.follow(), "高效管理实战");
    }

    @Test
    public void videoPageOpenedOnAPaidLessonNotBoughtTakesNoLessonAndShowsNoError() {
        // Lesson 8014 is a paid video of course 6002, not bought: the page takes only a lesson the user may watch,
        // and resets its player (before any lesson was loaded, with no record to rewind) instead.
        screens.open("//video?item_id=8014");
        consent();
        Activity video = screens.follow();
        User.await(() -> !video.findViewById(R.id.loading_view).isShown(), "the lesson's answer");
        assertNull(User.find(video.getWindow().getDecorView(), "第4课 视频：读懂一张报表"));
        assertNull(ShadowToast.getTextOfLatestToast()); // no network error
    }

    @Test
    public void articleShowsItsTitleAndCommentsAndKeepsHowFarItWasRead() {
        screens.open("//article?item_id=8031");
        consent();
        Activity article = screens.follow();
        awaitOn(article, "问题一 我能知道什么");
        awaitOn(article, "怀疑之后，才有确信。");
        int seen = article.findViewById(R.id.article_scroll).getHeight();
        int length = ((ArticleActivity) article).initListeners().getHeight();
        screens.back();

        // Reopened, the page keeps the article marked read and how far down it was read.
        awaitOn(screens.open("//article?item_id=8031"), "怀疑之后，才有确信。");
        ResourceEntity record = ServiceManager.getService(ResourceDataManager.class).getResource("8031");
        assertEquals(4, record.getStatus() & 4);
        assertEquals(seen, record.getArticleReadHeight());
        assertEquals(length, record.getArticleTotalHeight());
    }

    /** A user signed in with the code the backend stand-in texts (printed on its log). */
    private static void signIn() throws IOException {
        AccountDataManager accounts = ServiceManager.getService(AccountDataManager.class);
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            accounts.requestAuthCode("13800004444", ITTAccountSecurityApi.AUTH_CODE_TYPE_QUICK_LOGIN, null).subscribe();
            User.await(() -> printed.toString().contains("SMS to 13800004444"), "code texted");
        } finally {
            System.setOut(stdout);
        }
        Matcher sms = Pattern.compile("your sign-in code is (\\d+)").matcher(printed.toString());
        assertTrue(sms.find());
        accounts.login("13800004444", sms.group(1), TTAccountService.LOGIN_TYPE_AUTH_CODE).subscribe();
        User.await(accounts::isLogin, "signed in");
    }

    /** The privacy alert shows over the first screen of a first launch; the user agrees (its text holds 同意 too). */
    private void consent() {
        Activity top = screens.follow();
        if (!(top instanceof UserPrivacyAlertActivity)) return;
        User.tap(top.findViewById(R.id.confirm_text));
        screens.follow();
    }

    private static void awaitOn(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        User.await(() -> User.find(root, text) != null, text);
    }
}
