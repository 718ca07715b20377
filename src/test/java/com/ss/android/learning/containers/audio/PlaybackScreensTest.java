package com.ss.android.learning.containers.audio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.containers.article.activities.ArticleActivity;
import com.ss.android.learning.containers.audio.activities.AudioDetailActivity;
import com.ss.android.learning.containers.audio.models.playlist.FixedAudioPlayList;
import com.ss.android.learning.containers.video.activities.VideoActivity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.resource.ResourceDataManager;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The audio, video and article screens opened as the router opens them, each showing the seed's lesson
 * from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackScreensTest {
    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("app.backend", "127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("app.backend");
        server.stop();
        System.clearProperty("app.backend"); // later tests start their own
    }

    @Before
    public void pointAppAtBackend() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("localSetting", 0).edit().putString("testDomainName", System.getProperty("app.backend")).commit();
        ActivityStack.registerLifecycleCallbacks(app);
    }

    @Test
    public void audioScreenShowsThePlayingLessonAndItsPlayButtonPauses() throws IOException {
        // The playback service, bound as the app binds it, plays a downloaded lesson of course 6001.
        ServiceController<AudioService> controller = Robolectric.buildService(AudioService.class).create();
        AudioService service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.onBind(null));
        Robolectric.buildActivity(Activity.class).setup();
        LearningApplication.resolveChannel();
        idle(10);
        File file = new File(app.getFilesDir(), "8001.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(600000, 0));
        CourseItemInfoEntity lesson = new CourseItemInfoEntity();
        lesson.setCourseId("6001");
        lesson.setItemId("8001");
        lesson.setResourceId("r8001");
        lesson.setTitle("第一讲 先秦的格局");
        lesson.setItemFree(1);
        lesson.setItemFlag(1);
        lesson.setDuration(600);
        lesson.setIsLocal(true);
        lesson.setLocalUrl("file://" + file.getPath());
        service.setPlayList(new FixedAudioPlayList(Collections.singletonList(lesson)));
        service.playIndex(0);
        idle(500);
        assertTrue(service.isPlaying());

        Activity screen = open(AudioDetailActivity.class, new Intent());
        await(screen, "第一讲 先秦的格局");
        screen.findViewById(R.id.play_button).performClick();
        idle(100);
        assertFalse(service.isPlaying());
        controller.destroy();
    }

    @Test
    public void videoScreenShowsTheLessonAndPlaysItOnWifiSavingItsProgress() {
        // On Wi-Fi the lesson plays at once; its media from the backend stand-in lasts 60 s.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        await(open(VideoActivity.class, new Intent().putExtra("item_id", "8021")), "第1集 定目标");
        ResourceDataManager resources = ServiceManager.getService(ResourceDataManager.class);
        await(() -> resources.getResource("8021") != null && resources.getResource("8021").getVideoWatchedDuration() > 0);
    }

    @Test
    public void articlePageShowsTheLesson() {
        await(open(ArticleActivity.class, new Intent().putExtra("item_id", "8031")), "问题一 我能知道什么");
    }

    private <T extends Activity> Activity open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    private static void await(Activity page, String text) {
        await(() -> findText(page.getWindow().getDecorView(), text));
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("not reached");
            }
            idle(50);
        }
    }

    private static boolean findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
