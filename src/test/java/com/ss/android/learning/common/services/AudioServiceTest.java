package com.ss.android.learning.common.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.events.AudioEntityHolder;
import com.ss.android.learning.common.player.MediaButtonReceiver;
import com.ss.android.learning.containers.audio.activities.GlobalGuideDialogActivity;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.models.playlist.CourseAudioPlayList;
import com.ss.android.learning.containers.audio.models.playlist.FixedAudioPlayList;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The playback service driven as the app drives it: playlists handed over through setPlayList and
 * playIndex, the notification's action intents, media keys, the sleep timer and the purchase guide. Media plays
 * through the video engine stand-in on Robolectric's MediaPlayer, which is told each file's length.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {
    private static final int LESSON_MS = 10000;

    private static String backend;

    private Application app;
    private ActivityController<Activity> screen;
    private ServiceController<AudioService> controller;
    private AudioService service;
    private final List<AudioEntityHolder> completed = new ArrayList<>();

    /** The stand-in backend, for the hosts the app names outright (as the start does). */
    @BeforeClass
    public static void startBackend() {
        backend = "127.0.0.1:" + BackendServer.start(0).port();
        System.setProperty("stub.hosts", "api.example=" + backend + ",secure-api.example=" + backend + ",alert.example=" + backend);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app's debug-server setting pointed at the stand-in backend, as the start does.
        app.getSharedPreferences("localSetting", 0).edit().putString("testDomainName", backend).commit();
        // A screen of the app in the foreground, on the activity stack the app keeps once its first
        // screen opens: the purchase guide opens over the top screen.
        ActivityStack.registerLifecycleCallbacks(app);
        screen = Robolectric.buildActivity(Activity.class).setup();
        controller = Robolectric.buildService(AudioService.class).create();
        service = controller.get();
        BusProvider.register(this);
    }

    @After
    public void tearDown() {
        BusProvider.unregister(this);
        controller.destroy();
        screen.pause().stop().destroy();
    }

    @Subscriber
    public void onComplete(AudioEntityHolder holder) {
        completed.add(holder);
    }

    @Test
    public void courseLessonPlaysFromItsPlayUrlPausesAndSavesProgressIntoHistory() throws InterruptedException {
        // The stand-in backend's media all last one lesson's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(LESSON_MS, 0));
        CourseAudioPlayList list = CourseAudioPlayList.createFromMixedList("6001", new ArrayList<CourseItemInfoEntity>(), 0, 0);
        service.setPlayList(list);
        list.playIndex(0);
        assertTrue(await(service::isPlaying));
        assertEquals("8001", service.getCurrentLesson().getItemId());
        idle(1500);
        assertTrue(AudioPlayerViewModel.getInstance().progressState.progressPercent.get() > 0);

        action("PLAY_TOGGLE");
        assertFalse(service.isPlaying());
        ResourceEntity record = ServiceManager.getService(ResourceDataManager.class).getResource("8001");
        assertTrue(record.getAudioWatchedDuration() > 0);
        assertEquals("8001", CourseHelper.getLastWatchVideo("6001").getItemId());

        action("PLAY_TOGGLE");
        idle(LESSON_MS);
        // The course plays on into its next lesson.
        assertFalse(completed.isEmpty());
        record = ServiceManager.getService(ResourceDataManager.class).getResource("8001");
        assertEquals(1, record.getPlayedStatus() & 1);
        assertEquals(0, record.getAudioWatchedDuration());
    }

    @Test
    public void notificationActionsToggleSkipAndStop() throws IOException {
        service.setPlayList(new FixedAudioPlayList(Arrays.asList(localLesson("c1", "i1"), localLesson("c1", "i2"))));
        service.playIndex(0);
        idle(500);
        assertTrue(service.isPlaying());

        action("PLAY_TOGGLE");
        assertFalse(service.isPlaying());
        action("PLAY_TOGGLE");
        assertTrue(service.isPlaying());

        action("PLAY_NEXT");
        assertEquals("i2", service.getCurrentLesson().getItemId());
        assertTrue(service.isPlaying());
        action("PLAY_LAST");
        assertEquals("i1", service.getCurrentLesson().getItemId());
        assertTrue(service.isPlaying());

        action("STOP_SERVICE");
        assertFalse(service.isPlaying());
    }

    @Test
    public void mediaButtonsAndNoisyOutputControlPlayback() throws IOException {
        service.setPlayList(new FixedAudioPlayList(Arrays.asList(localLesson("c1", "i1"), localLesson("c1", "i2"))));
        service.playIndex(0);
        idle(500);

        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("i2", service.getCurrentLesson().getItemId());
        assertTrue(service.isPlaying());
        mediaButton(KeyEvent.KEYCODE_HEADSETHOOK);
        assertFalse(service.isPlaying());
        mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(service.isPlaying());

        // Headphones unplugged: the output is about to switch to the speaker.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle(100);
        assertFalse(service.isPlaying());
    }

    @Test
    public void sleepTimerCountsDownThenPauses() throws IOException {
        service.setPlayList(new FixedAudioPlayList(Collections.singletonList(localLesson("c1", "i1"))));
        service.playIndex(0);
        idle(200);
        service.startSleepTimer(2000, 1000);
        idle(1000);
        assertTrue(service.isPlaying());
        assertEquals("00:01", AudioPlayerViewModel.getInstance().timerText.get());

        idle(1500);
        assertFalse(service.isPlaying());
        assertEquals("定时", AudioPlayerViewModel.getInstance().timerText.get());
    }

    @Test
    public void paidLessonsOfAnUnboughtCourseOpenThePurchaseGuideInsteadOfPlaying() throws InterruptedException {
        // Course 6002 of the stand-in backend is paid; its newest lessons are not free.
        service.playCourse("6002", true);
        assertTrue(await(service::needsPurchase));

        CourseAudioPlayList list = CourseAudioPlayList.createFromMixedList("6002", new ArrayList<CourseItemInfoEntity>(), 1, 0);
        service.setPlayList(list);
        list.playIndex(0);
        assertTrue(await(() -> started(GlobalGuideDialogActivity.class)));
        assertNull(service.getCurrentLesson());
        assertFalse(service.isPlaying());
    }

    /** A lesson downloaded to a local file, as the downloads list hands it to a playlist. */
    private CourseItemInfoEntity localLesson(String courseId, String itemId) throws IOException {
        File file = new File(app.getFilesDir(), itemId + ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(LESSON_MS, 0));
        CourseItemInfoEntity lesson = new CourseItemInfoEntity();
        lesson.setCourseId(courseId);
        lesson.setItemId(itemId);
        lesson.setResourceId("r" + itemId);
        lesson.setTitle(itemId);
        lesson.setItemFree(1);
        lesson.setItemFlag(1);
        lesson.setDuration(LESSON_MS / 1000);
        lesson.setIsLocal(true);
        lesson.setLocalUrl("file://" + file.getPath());
        return lesson;
    }

    /** Whether the app has started the activity since the last look (other screens it opens are passed over). */
    private boolean started(Class<? extends Activity> activity) {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** A press of a headset or system media key, as the system hands it to the app's receiver. */
    private void mediaButton(int keyCode) {
        MediaButtonReceiver receiver = new MediaButtonReceiver();
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        receiver.onReceive(app, new Intent(intent).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        receiver.onReceive(app, new Intent(intent).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode)));
        idle(100);
    }

    /** What the notification's buttons send to the service. */
    private void action(String name) {
        service.onStartCommand(new Intent("com.ss.android.learning.action." + name).setClass(app, AudioService.class), 0, 1);
        idle(100);
    }

    /** Runs the main looper while the app's requests to the backend come back, until the condition holds. */
    private boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(50);
            Thread.sleep(20);
        }
        return false;
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
