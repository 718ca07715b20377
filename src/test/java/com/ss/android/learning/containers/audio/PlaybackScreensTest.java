package com.ss.android.learning.containers.audio;

import com.ss.android.learning.containers.video.activities.VideoActivity;
import com.ss.android.learning.containers.playHistory.activities.PlayHistoryActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.R;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.containers.article.activities.ArticleActivity;
import com.ss.android.learning.containers.audio.activities.AudioDetailActivity;
import com.ss.android.learning.containers.audio.activities.GlobalGuideDialogActivity;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;

import host.Screens;
import host.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Playback from the screens a user taps: the audio screen's controls, speed and timer, video, article, the purchase guide. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackScreensTest {
    @Rule
    public final Screens screens = new Screens();
    private AudioService service;

    @Before
    public void setUp() {
        // The lessons last a minute here, so none ends while the test taps.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        service = screens.host(AudioService.class);
    }

    @Test
    public void dailyFreeLessonPlaysAndTheAudioScreenControlsIt() throws InterruptedException {
        screens.open("//dailyfree?content_id=6001");
        User.await("第二讲 秦汉的统一", "第一讲 先秦的格局");
        User.tap("第一讲 先秦的格局");
        Activity audio = screens.screen(AudioDetailActivity.class);
        View page = audio.getWindow().getDecorView();
        User.await(page, "第一讲 先秦的格局");
        User.await(service::isPlaying, "playing");

        User.tap(audio.findViewById(R.id.play_button));
        assertFalse(service.isPlaying());
        User.tap(audio.findViewById(R.id.play_button));
        User.await(service::isPlaying, "playing again");

        User.tap(audio.findViewById(R.id.last_button));
        User.await(page, "第二讲 秦汉的统一");
        Thread.sleep(1000); // the controls take one tap a second
        User.tap(audio.findViewById(R.id.next_icon));
        User.await(page, "第一讲 先秦的格局");

        User.tap("倍速");
        User.tap("1.5倍速");
        User.await(page, "1.5X");
        assertEquals(1.5f, service.getSpeed(), 0f);

        User.tap("定时");
        User.tap("10分钟");
        User.await(page, "09:5"); // the countdown runs

        // After listening a while the lesson's place is kept, and it heads the play history.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        User.tap(audio.findViewById(R.id.play_button));
        assertTrue(ServiceManager.getService(ResourceDataManager.class).getResource("8001").getAudioWatchedDuration() >= 3000);
        Activity history = screens.open("//playHistory", PlayHistoryActivity.class);
        User.await(history.getWindow().getDecorView(), "第一讲 先秦的格局");

        // Replayed from there, a lesson goes on to the next as it ends, in the audio screen it opened: one back leaves it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        User.tap("第二讲 秦汉的统一");
        User.await(service::isPlaying, "the replay");
        assertTrue(screens.follow() instanceof AudioDetailActivity);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        User.await(() -> User.find(screens.follow().getWindow().getDecorView(), "第一讲 先秦的格局") != null, "the next lesson");
        // In this order 第一讲 is the last: next says so, and goes on to no lesson.
        User.tap(screens.follow().findViewById(R.id.next_icon));
        assertEquals(screens.app.getString(R.string.has_not_next), User.toast());
        assertSame(history, screens.back());
    }

    @Test
    public void audioScreenShowsTheCurrentLessonsCommentsAndRecommendationsAndTheMainScreenItsBar() throws InterruptedException {
        screens.open("//dailyfree?content_id=6001");
        User.tap("第一讲 先秦的格局");
        Activity audio = screens.screen(AudioDetailActivity.class);
        View page = audio.getWindow().getDecorView();
        User.await(page, "先秦这一讲信息量很大。", "哲学的邀请"); // lesson 8001's comment, a course of the same category

        Thread.sleep(1000); // the controls take one tap a second
        User.tap(audio.findViewById(R.id.last_button));
        User.await(page, "第二讲 秦汉的统一");
        User.await(() -> User.find(page, "先秦这一讲信息量很大。") == null, "lesson 8002's comments");

        // Elsewhere the audio bar shows the lesson playing (its header over the 关闭 pane), and a tap on it opens the audio screen.
        screens.back();
        screens.open("//main");
        User.await(() -> bar() != null && User.find(bar(), "第二讲 秦汉的统一") != null, "the bar over the main screen");
        View title = User.find(bar(), "第二讲 秦汉的统一");
        assertTrue(title.getGlobalVisibleRect(new Rect()));
        assertNull(User.find("关闭"));
        // Its play/pause button pauses the lesson, and plays it again from the bar.
        View play = bar().findViewById(R.id.content_frame);
        User.tap(play);
        assertFalse(service.isPlaying());
        User.tap(play);
        User.await(service::isPlaying, "the lesson played from the bar");
        JSONObject played = AppLog.getEvents().get(AppLog.getEvents().size() - 1);
        assertEquals("click_play_button", played.optString("event"));
        assertEquals("audio_banner", played.optJSONObject("params").optString("page_type"));
        User.tap(title);
        Activity again = screens.screen(AudioDetailActivity.class);
        assertNotSame(audio, again);
        // Backed out to the main screen, the bar is over it again.
        screens.back();
        User.await(() -> bar() != null, "the bar back over the main screen");
        User.tap(User.find(bar(), "第二讲 秦汉的统一"));
        assertNotSame(again, screens.screen(AudioDetailActivity.class));
    }

    /** The audio bar's window among the windows on screen; null if none. */
    private View bar() {
        return screens.windows().stream().filter(root -> root.findViewById(R.id.progress_ring) != null).findFirst().orElse(null);
    }

    @Test
    public void playRecordTipOnAMainScreenOpenedAgainHidesAfterThreeSeconds() {
        // A main screen from before anything was played shows no tip, and goes as the app's screens close.
        screens.open("//main");
        User.await("首页");
        screens.close();
        service = screens.host(AudioService.class);
        screens.open("//dailyfree?content_id=6001");
        User.tap("第一讲 先秦的格局");
        screens.screen(AudioDetailActivity.class);
        User.await(service::isPlaying, "playing");
        // The main screen opened now points at the play history once, for three seconds.
        screens.open("//main");
        User.await("播放记录在这里");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(User.find("播放记录在这里"));
    }

    @Test
    public void stopAfterThisLessonStopsAtItsEndWithNoNextLesson() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0)); // two seconds
        screens.open("//dailyfree?content_id=6001");
        User.tap("第二讲 秦汉的统一"); // the next one is 第一讲
        View page = screens.screen(AudioDetailActivity.class).getWindow().getDecorView();
        User.await(service::isPlaying, "playing");
        User.tap("定时");
        User.tap("播完当前音频再关闭");
        User.await(page, "播完");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        User.await(page, "定时", "第二讲 秦汉的统一");
        assertFalse(service.isPlaying());
        assertEquals("第二讲 秦汉的统一", service.getCurrentLesson().getTitle());
    }

    @Test
    public void trialLessonOfAPaidCoursePlayedToItsEndOpensThePurchaseGuide() {
        // Lesson 8011 is the trial of course 6002 (¥99, on sale at ¥69); here it lasts two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        screens.open("//dailyfree?content_id=6002");
        User.tap("第1课 为什么要投资");
        screens.screen(AudioDetailActivity.class);
        User.await(service::isPlaying, "playing");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity guide = screens.screen(GlobalGuideDialogActivity.class);
        User.await(guide.getWindow().getDecorView(), "投资入门三十课", "¥99·¥69");
    }

    @Test
    public void freeVideoLessonPlaysWithItsCourseCardAndItsDiggCountsUp() {
        Screens.signIn();
        Activity video = playFreeVideoLesson();
        View page = video.getWindow().getDecorView();

        View digg = video.findViewById(R.id.left_audio_operate);
        User.await(page, "0");
        User.tap(digg);
        User.await(digg, "1");

        // Opened from the discovery tab's essence list, the page shows the course's card.
        User.await(screens.open("//video?item_id=8021&entrance_type=type_essence", VideoActivity.class).getWindow().getDecorView(), "高效管理实战");
    }

    /** Opens lesson 8021, the free first video of course 6003, and plays it until its position moves; its screen. */
    private Activity playFreeVideoLesson() {
        Activity video = screens.open("//video?item_id=8021", VideoActivity.class);
        View page = video.getWindow().getDecorView();
        User.await(page, "第1集 定目标");
        // On mobile data the page asks before playing; a tap on the picture shows the controls.
        User.tap("继续播放");
        User.tap(video.findViewById(R.id.video_play_holder));
        User.await(page, "01:00");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        User.await(() -> User.find(page, "00:01") != null || User.find(page, "00:02") != null, "the position moves");
        return video;
    }

    @Test
    public void videoTimelineDraggedToItsMiddleAndReleasedPlaysFromTheMiddle() {
        Activity video = playFreeVideoLesson();
        ViewGroup timeline = video.findViewById(R.id.timeline);
        View bar = timeline.getChildAt(1);
        // A finger on the bar's start, drawn to its middle and lifted there (on the bar itself: the host gives a
        // bar without a drawable no height to hit).
        float from = bar.getPaddingLeft(), to = bar.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, to, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, to, 0, 0));
        User.await(timeline, "00:3"); // half a minute into the minute-long lesson
    }

    @Test
    public void videoPageOpenedOnAPaidLessonNotBoughtTakesNoLessonAndShowsNoError() {
        // Lesson 8014 is a paid video of course 6002, not bought: the page takes only a lesson the user may watch,
        // and resets its player (before any lesson was loaded, with no record to rewind) instead.
        Activity video = screens.open("//video?item_id=8014", VideoActivity.class);
        User.await(() -> !video.findViewById(R.id.loading_view).isShown(), "the lesson's answer");
        assertNull(User.find(video.getWindow().getDecorView(), "第4课 视频：读懂一张报表"));
        assertNull(ShadowToast.getTextOfLatestToast()); // no network error
    }

    @Test
    public void videoPageOpenedWithoutALessonClosesOnBack() {
        Activity video = screens.open("//video", VideoActivity.class);
        assertSame(video, screens.follow());
        assertNotSame(video, screens.back());
        assertTrue(video.isFinishing());
    }

    @Test
    public void videoLessonWatchedToTheEndStaysMarkedWatchedWhenSeenAgain() {
        // Lesson 8021 was watched to its end on this device before.
        ResourceDataManager records = ServiceManager.getService(ResourceDataManager.class);
        ResourceEntity before = new ResourceEntity();
        before.setItemId("8021");
        before.setCourseId("6003");
        before.setUserId("0");
        before.setVideoDuration(60);
        before.setPlayedStatus(2);
        records.insertOrReplaceResource(before);

        playFreeVideoLesson();
        screens.back();
        ResourceEntity record = records.getResource("8021");
        assertTrue(record.getVideoWatchedDuration() > 0);
        assertEquals(2, record.getPlayedStatus() & 2);
    }

    @Test
    public void articleShowsItsTitleAndCommentsAndKeepsHowFarItWasRead() {
        Activity article = screens.open("//article?item_id=8031", ArticleActivity.class);
        User.await(article.getWindow().getDecorView(), "问题一 我能知道什么", "怀疑之后，才有确信。");
        int seen = article.findViewById(R.id.article_scroll).getHeight();
        int length = ((ArticleActivity) article).initListeners().getHeight();
        screens.back();

        // Reopened, the page keeps the article marked read and how far down it was read.
        User.await(screens.open("//article?item_id=8031", ArticleActivity.class).getWindow().getDecorView(), "怀疑之后，才有确信。");
        ResourceEntity record = ServiceManager.getService(ResourceDataManager.class).getResource("8031");
        assertEquals(4, record.getStatus() & 4);
        assertEquals(seen, record.getArticleReadHeight());
        assertEquals(length, record.getArticleTotalHeight());
    }
}
