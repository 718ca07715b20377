package com.ss.android.learning.containers.downloaded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.AppStart;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.activities.UserPrivacyAlertActivity;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;
import com.ss.android.learning.models.download.DownloadDataManager;
import com.ss.android.learning.models.download.DownloadQueueDataManager;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;

import backend.BackendServer;
import host.Screens;
import host.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Downloads from the screens a user taps, against the backend stand-in: two free lessons queued from the
 * daily-free list are fetched (pausing all stops them, starting all goes on) and leave the downloading list,
 * show under the downloaded courses and in their course's list, and one deleted there is gone with its file.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private final Screens screens = new Screens();
    private BackendServer server;

    @Before
    public void pointAtServer() {
        server = BackendServer.start(0);
        String address = "127.0.0.1:" + server.port();
        System.setProperty("app.backend", address);
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address);
        AppStart.pointAppAtBackend(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        screens.close();
        // Tests of other classes run in this process after this one: no lesson is left downloaded.
        ServiceManager.getService(DownloadDataManager.class).deleteByItemIds(Arrays.asList("8001", "8002"));
        System.clearProperty("stub.hosts");
        System.clearProperty("app.backend");
        server.stop();
    }

    @Test
    public void lessonsQueuedFromTheDailyFreeListAreDownloadedListedAndOneIsDeleted() throws InterruptedException {
        screens.open("//dailyfree?content_id=6001");
        consent();
        User.await("第一讲 先秦的格局", "第二讲 秦汉的统一");
        User.tap(downloadArea("第一讲 先秦的格局"));
        User.tap(downloadArea("第二讲 秦汉的统一"));
        DownloadDataManager downloads = ServiceManager.getService(DownloadDataManager.class);
        User.await(() -> downloads.getDownloading(null).size() == 2, "both queued");
        // The backend sends a lesson's file in about four seconds: the downloading list shows how far they are,
        // pausing all stops them, starting all goes on.
        Activity downloading = screens.open("//downloading");
        View rows = downloading.getWindow().getDecorView();
        User.await(() -> User.find(rows, "已下载") != null, "progress");
        User.tap("全部暂停");
        User.await(() -> User.find(rows, "全部开始") != null && User.find(rows, "已下载") == null, "paused");
        long got = bytes();
        Thread.sleep(1500);
        User.idle();
        assertEquals(got, bytes());
        User.tap("全部开始");
        User.await(() -> done(downloads, "8001") != null && done(downloads, "8002") != null, "both downloaded");
        File first = new File(done(downloads, "8001").getLocalUrl().replaceFirst("^file://", ""));
        assertTrue(first.exists());

        // Done, they leave the downloading list, whose button then offers to start all.
        User.await(() -> User.find(rows, "全部开始") != null, "nothing downloading");
        assertNull(User.find(rows, "第一讲 先秦的格局"));

        screens.open("//downloaded");
        User.await("中国历史二十讲");
        User.tap("中国历史二十讲");
        Activity detail = screens.follow();
        View list = detail.getWindow().getDecorView();
        User.await(() -> User.find(list, "已下载2个") != null && User.find(list, "第一讲 先秦的格局") != null
                && User.find(list, "第二讲 秦汉的统一") != null, "both in the course's list");

        // The batch-delete page asks the app to remove lesson 8001 (by its resource, as the page lists it), as its
        // script does through the bridge.
        User.tap("批量删除");
        Activity page = screens.follow();
        assertTrue(page instanceof WebViewActivity);
        bridgeCall(((WebViewActivity) page).initListeners(), "TTRDownload.remove", "{\"items\":[\"r8001\"]}");
        User.await(() -> !first.exists(), "file deleted");
        screens.back();
        User.await(() -> User.find(list, "已下载1个") != null && User.find(list, "第一讲 先秦的格局") == null, "one left");
        assertNull(done(downloads, "8001"));
    }

    /** What has come in of the lessons' files so far. */
    private static long bytes() {
        long sum = 0;
        for (File file : new File(ServiceManager.getService(DownloadQueueDataManager.class).getDownloadFolder()).listFiles()) {
            sum += file.length();
        }
        return sum;
    }

    private static DownloadInfoEntity done(DownloadDataManager downloads, String itemId) {
        for (DownloadInfoEntity entity : downloads.getDownloadItemByCourseId("6001")) {
            if (itemId.equals(entity.getItemId()) && downloads.getSuccessDownloadInfo(entity.getResourceId()) != null) return entity;
        }
        return null;
    }

    /** The row's download area (the icon beside the lesson's title). */
    private static View downloadArea(String title) {
        View row = User.find(title);
        while (row.findViewById(R.id.image_view) == null) row = (View) row.getParent();
        return row.findViewById(R.id.image_view);
    }

    /** A call the page's script makes: queued, then fetched by the app through the bridge URL. */
    private static void bridgeCall(WebView view, String function, String params) {
        String call = "[{\"func\":\"" + function + "\",\"params\":" + params + ",\"__callback_id\":\"cb1\"}]";
        String url = "bytedance://private/setresult/SCENE_FETCHQUEUE&"
                + Base64.encodeToString(call.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
        User.idle();
    }

    /** The privacy alert shows over the first screen of a first launch; the user agrees. */
    private void consent() {
        Activity top = screens.follow();
        if (!(top instanceof UserPrivacyAlertActivity)) return;
        User.tap(top.findViewById(R.id.confirm_text));
        screens.follow();
    }
}
