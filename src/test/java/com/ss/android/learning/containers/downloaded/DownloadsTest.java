package com.ss.android.learning.containers.downloaded;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.containers.downloaded.activities.DownloadedDetailActivity;
import com.ss.android.learning.containers.downloaded.activities.DownloadingActivity;
import com.ss.android.learning.models.download.DownloadDataManager;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A free lesson goes through the download queue (play URL from the backend stand-in, then the file) and shows in
 * its course's downloaded list.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private BackendServer server;

    @Before
    public void pointAtServer() {
        server = BackendServer.start(0);
        String address = "127.0.0.1:" + server.port();
        ServiceLocator.getInstance().getService(LocalSettingDataManager.class).setTestDomainName(address);
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // Tests of other classes run in this process after this one: the lesson is not left downloaded.
        ServiceManager.getService(DownloadDataManager.class).deleteByItemIds(Collections.singletonList("8001"));
        System.clearProperty("stub.hosts");
        server.stop();
    }

    @Test
    public void queuedLessonIsDownloadedAndListed() {
        ActivityController<DownloadingActivity> downloading = Robolectric.buildActivity(DownloadingActivity.class).setup();
        DownloadDataManager downloads = ServiceManager.getService(DownloadDataManager.class);
        downloads.download("8001");
        await(() -> {
            List<DownloadInfoEntity> done = downloads.getDownloadItemByCourseId("6001");
            return done != null && !done.isEmpty() && downloads.getSuccessDownloadInfo(done.get(0).getResourceId()) != null;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadedDetailActivity.class).putExtra("content_id", "6001");
        ActivityController<DownloadedDetailActivity> detail = Robolectric.buildActivity(DownloadedDetailActivity.class, intent).setup();
        await(() -> findText(detail.get().getWindow().getDecorView(), "第一讲 先秦的格局"));
        // Both screens leave the app's message bus before the next test.
        detail.pause().stop().destroy();
        downloading.pause().stop().destroy();
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static boolean findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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
}
