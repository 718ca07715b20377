package com.ss.android.learning.common.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.AppStart;
import com.ss.android.learning.common.events.AudioEntityHolder;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/**
 * The playback service driven as the app drives it: playlists handed over through setPlayList and
 * playIndex, the notification's action intents, the sleep timer and the purchase guide. Media plays
 * through the video engine stand-in on Robolectric's MediaPlayer, which is told each file's length.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {
    private static final int LESSON_MS = 3000;

    private Application app;
    private AudioService service;
    private final List<AudioEntityHolder> completed = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app in the foreground, as the service's purchase guide and media session expect.
        Robolectric.buildActivity(Activity.class).setup();
        service = Robolectric.buildService(AudioService.class).create().get();
        BusProvider.register(this);
    }

    @After
    public void tearDown() {
        BusProvider.unregister(this);
    }

    @Subscriber
    public void onComplete(AudioEntityHolder holder) {
        completed.add(holder);
    }

    @Test
    public void localLessonPlaysReportsProgressAndCompletesIntoHistory() throws IOException {
        CourseItemInfoEntity lesson = localLesson("c1", "i1");
        service.setPlayList(new FixedAudioPlayList(Collections.singletonList(lesson)));
        service.playIndex(0);
        idle(1500);

        assertTrue(service.isPlaying());
        assertTrue(AudioPlayerViewModel.getInstance().progressState.progressPercent.get() > 0);
        ResourceEntity record = ServiceManager.getService(ResourceDataManager.class).getResource("i1");
        assertTrue(record.getAudioWatchedDuration() > 0);
        assertEquals("i1", CourseHelper.getLastWatchVideo("c1").getItemId());

        idle(LESSON_MS);
        assertFalse(service.isPlaying());
        assertEquals(1, completed.size());
        assertEquals("i1", completed.get(0).getAudioEntity().getItemId());
        record = ServiceManager.getService(ResourceDataManager.class).getResource("i1");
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
    public void paidLessonsOfAnUnboughtCourseOpenThePurchaseGuideInsteadOfPlaying() {
        AppStart.startBackend();
        AppStart.pointAppAtBackend(app);
        // Course 6002 of the stand-in backend is paid; its newest lessons are not free.
        service.playCourse("6002", true);
        idle(500);
        assertTrue(service.needsPurchase());

        CourseAudioPlayList list = CourseAudioPlayList.createFromMixedList("6002", new ArrayList<CourseItemInfoEntity>(), 1, 0);
        service.setPlayList(list);
        list.playIndex(0);
        idle(500);

        Intent guide = shadowOf(app).getNextStartedActivity();
        assertNotNull(guide);
        assertEquals(GlobalGuideDialogActivity.class.getName(), guide.getComponent().getClassName());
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

    /** What the notification's buttons send to the service. */
    private void action(String name) {
        service.onStartCommand(new Intent("com.ss.android.learning.action." + name).setClass(app, AudioService.class), 0, 1);
        idle(100);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
