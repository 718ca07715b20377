/*
 * Drives the playback service through the inputs it gets from outside its screens and checks its
 * play state and current lesson after each one. Those inputs are notification action intents,
 * media-button key events, the noisy-output broadcast, audio-focus changes, the sleep timer on the
 * main looper's clock, and a paid course's playlist. Most tests start from playLocalLessons, which
 * writes small files, registers media info for them with Robolectric's media player shadow, hands
 * them to the service as a fixed playlist, and waits until the first one plays. Each helper idles
 * after its input so posted work has run before the assertions.
 */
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

import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.player.MediaButtonReceiver;
import com.ss.android.learning.containers.audio.activities.GlobalGuideDialogActivity;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.models.playlist.CourseAudioPlayList;
import com.ss.android.learning.containers.audio.models.playlist.FixedAudioPlayList;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

import host.Screens;
import host.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The playback service away from its screens: notification actions, media keys, the timer's end, a paid lesson. */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {
    /**
     * Length in ms that every fake lesson reports to the media player shadow; the lesson entity
     * gets it in seconds, 10000 / 1000 = 10.
     */
    private static final int LESSON_MS = 10000;
    @Rule
    public final Screens screens = new Screens();
    /**
     * Read from the rule while the test object is built; it works because field initializers run
     * in declaration order and screens comes first.
     */
    private final Application app = screens.app;
    private AudioService service;

    @Before
    public void setUp() {
        // A screen of the app in front, on the activity stack the app keeps: the purchase guide opens over it.
        ActivityStack.registerLifecycleCallbacks(app);
        screens.open(new Intent(app, Activity.class));
        // The service is hosted only after the front screen is open, and every test drives this
        // one instance directly.
        service = screens.host(AudioService.class);
    }

    @Test
    public void notificationActionsToggleSkipAndStop() throws IOException {
        // Two lessons, so that next and last each have a lesson to move to.
        playLocalLessons("i1", "i2");

        // Each action goes through onStartCommand; the first toggle pauses the playing lesson and
        // the second resumes it.
        action("PLAY_TOGGLE");
        assertFalse(service.isPlaying());
        action("PLAY_TOGGLE");
        assertTrue(service.isPlaying());

        // A skip does not only select the next lesson: it is already playing when the call returns
        // and posted work has run.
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
        playLocalLessons("i1", "i2");

        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("i2", service.getCurrentLesson().getItemId());
        assertTrue(service.isPlaying());
        mediaButton(KeyEvent.KEYCODE_HEADSETHOOK);
        assertFalse(service.isPlaying());
        mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(service.isPlaying());

        // Headphones unplugged: the output is about to switch to the speaker.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        User.idle();
        assertFalse(service.isPlaying());
    }

    @Test
    public void lessonPausedByACallStaysPausedWhenAnotherAppTakesTheSoundForGood() throws IOException {
        playLocalLessons("i1");
        // The listener comes from the last focus request on the audio manager shadow, made when
        // playLocalLessons started playback; the test then calls it as the system would.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT); // a call rings
        User.idle();
        assertFalse(service.isPlaying());
        // The permanent loss after the transient one must cancel the resume the transient loss
        // would have earned, so the later gain leaves the lesson paused.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS); // then another app plays music
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN); // and later stops
        User.idle();
        assertFalse(service.isPlaying());
    }

    @Test
    public void sleepTimerCountsDownThenPauses() throws IOException {
        playLocalLessons("i1");
        // Traced on the looper clock: after 1 s the lesson still plays and the text counts down;
        // after 2.5 s in all, past the 2000 passed here, playback has paused and the text reads 定时
        // again.
        service.startSleepTimer(2000, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(service.isPlaying());
        assertTrue(AudioPlayerViewModel.getInstance().timerText.get().startsWith("00:0")); // counting down

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(service.isPlaying());
        assertEquals("定时", AudioPlayerViewModel.getInstance().timerText.get());
    }

    @Test
    public void paidLessonsOfAnUnboughtCourseOpenThePurchaseGuideInsteadOfPlaying() {
        // Course 6002 of the stand-in backend is paid; its newest lessons are not free.
        service.playCourse("6002", true);
        // The course loads asynchronously; waiting on needsPurchase ensures the course's data has
        // arrived before a playlist is built for it.
        User.await(service::needsPurchase, "course 6002 loaded");

        // The list for course 6002 starts empty. Playing its index 0 while the course is unbought
        // opens the guide screen, and afterwards no lesson is current and nothing plays.
        CourseAudioPlayList list = CourseAudioPlayList.createFromMixedList("6002", new ArrayList<CourseItemInfoEntity>(), 1, 0);
        service.setPlayList(list);
        list.playIndex(0);
        screens.screen(GlobalGuideDialogActivity.class);
        assertNull(service.getCurrentLesson());
        assertFalse(service.isPlaying());
    }

    /** Lessons downloaded to local files, as the downloads list hands them to a playlist; the first one plays. */
    private void playLocalLessons(String... itemIds) throws IOException {
        CourseItemInfoEntity[] lessons = new CourseItemInfoEntity[itemIds.length];
        for (int i = 0; i < itemIds.length; i++) {
            // One file per lesson under the app's files directory, named after the item id, so
            // each lesson has its own path.
            File file = new File(app.getFilesDir(), itemIds[i] + ".wav");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Four bytes are enough, because the duration the player sees comes from the media
                // info registered next.
                out.write(new byte[]{'R', 'I', 'F', 'F'});
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(LESSON_MS, 0));
            CourseItemInfoEntity lesson = new CourseItemInfoEntity();
            lesson.setCourseId("c1");
            lesson.setItemId(itemIds[i]);
            lesson.setResourceId("r" + itemIds[i]);
            lesson.setTitle(itemIds[i]);
            lesson.setItemFree(1);
            lesson.setItemFlag(1);
            lesson.setDuration(LESSON_MS / 1000);
            lesson.setIsLocal(true);
            lesson.setLocalUrl("file://" + file.getPath());
            lessons[i] = lesson;
        }
        service.setPlayList(new FixedAudioPlayList(Arrays.asList(lessons)));
        // Playback starts asynchronously, so the wait below makes every caller begin from a
        // playing first lesson.
        service.playIndex(0);
        User.await(service::isPlaying, "playing");
    }

    /** A press of a headset or system media key, as the system hands it to the app's receiver. */
    private void mediaButton(int keyCode) {
        // Calls the receiver directly, once with a key-down and once with a key-up event, as a
        // single press delivers both.
        MediaButtonReceiver receiver = new MediaButtonReceiver();
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // Each event gets its own copy of the base intent, so the two key extras never share one
        // intent object.
        receiver.onReceive(app, new Intent(intent).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        receiver.onReceive(app, new Intent(intent).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode)));
        User.idle();
    }

    /** What the notification's buttons send to the service. */
    private void action(String name) {
        // The action name goes after the app's action prefix, and the intent is bound explicitly
        // to the service class; 0 flags and start id 1 are passed as for a first start.
        service.onStartCommand(new Intent("com.ss.android.learning.action." + name).setClass(app, AudioService.class), 0, 1);
        User.idle();
    }
}
