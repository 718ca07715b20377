package com.ss.android.learning.containers.downloaded;

import com.ss.android.learning.containers.downloaded.activities.DownloadingActivity;
import com.ss.android.learning.containers.downloaded.activities.DownloadedDetailActivity;
import com.ss.android.learning.containers.downloaded.views.DownloadDetailFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.containers.subscribe.views.DownloadedListAdapter;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.download.DownloadDataManager;
import com.ss.android.learning.models.download.DownloadQueueDataManager;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.messagebus.MessageBus;

import host.Screens;
import host.User;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Lessons downloaded from the daily-free list (pausing all stops them, starting all goes on), listed as downloaded, and one deleted with its file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void deleteDownloads() {
        // Tests of other classes run in this process after this one: no lesson is left downloaded.
        ServiceManager.getService(DownloadDataManager.class).deleteByItemIds(Arrays.asList("8001", "8002", "8009"));
    }

    @Test
    public void lessonsQueuedFromTheDailyFreeListAreDownloadedListedAndOneIsDeleted() throws InterruptedException {
        long user = Screens.signIn().getCurrentUser().id; // pausing and starting all act on the signed-in user's downloads
        screens.open("//dailyfree?content_id=6001");
        User.await("第一讲 先秦的格局", "第二讲 秦汉的统一");
        User.tap(User.near(User.find("第一讲 先秦的格局"), R.id.image_view)); // the row's download icon
        User.tap(User.near(User.find("第二讲 秦汉的统一"), R.id.image_view));
        DownloadDataManager downloads = ServiceManager.getService(DownloadDataManager.class);
        // The downloading list shows what is queued when it opens.
        User.await(() -> downloads.getDownloading(user).size() == 2, "both queued");
        // The backend sends a lesson's file in about four seconds: the downloading list shows how far they are,
        // pausing all stops them, starting all goes on.
        Activity downloading = screens.open("//downloading", DownloadingActivity.class);
        View rows = downloading.getWindow().getDecorView();
        User.await(rows, "第一讲 先秦的格局", "第二讲 秦汉的统一", "已下载");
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
        User.await(() -> User.find(rows, "全部开始") != null && User.find(rows, "第一讲 先秦的格局") == null, "nothing downloading");

        screens.open("//downloaded");
        User.tap("中国历史二十讲");
        Activity detail = screens.screen(DownloadedDetailActivity.class);
        View list = detail.getWindow().getDecorView();
        User.await(list, "已下载2个", "第一讲 先秦的格局", "第二讲 秦汉的统一", "7.86KB"); // the size of the backend's lesson file
        User.await(list, "第1节", "第2节"); // each row's number

        // The batch-delete page's script asks the app to remove lesson 8001 (by its resource, as the page lists it).
        User.tap("批量删除");
        Screens.bridge(screens.screen(WebViewActivity.class).initListeners(), "TTRDownload.remove", "{\"items\":[\"r8001\"]}");
        User.await(() -> !first.exists(), "file deleted");
        screens.back();
        User.await(() -> User.find(list, "已下载1个") != null && User.find(list, "第一讲 先秦的格局") == null, "one left");
        assertNull(done(downloads, "8001"));

        // Closed, the course's screen hears no more player events.
        screens.back();
        assertTrue(detail.isDestroyed());
        Map<?, ?> subscribers = ReflectionHelpers.getField(MessageBus.getInstance(), "subscribers");
        assertFalse(subscribers.keySet().stream().anyMatch(DownloadDetailFragment.class::isInstance));
    }

    @Test
    public void aGuestsLessonGoesOnDownloadingAfterPausingAndStartingAll() {
        screens.open("//dailyfree?content_id=6001"); // not signed in: the lesson is queued with no user
        User.await("第一讲 先秦的格局");
        User.tap(User.near(User.find("第一讲 先秦的格局"), R.id.image_view));
        DownloadDataManager downloads = ServiceManager.getService(DownloadDataManager.class);
        User.await(() -> downloads.getDownloading(null).size() == 1, "queued");
        View rows = screens.open("//downloading", DownloadingActivity.class).getWindow().getDecorView();
        User.await(rows, "第一讲 先秦的格局");
        User.tap("全部暂停");
        User.await(() -> User.find(rows, "全部开始") != null, "paused");
        User.tap("全部开始");
        User.await(() -> done(downloads, "8001") != null, "downloaded");
    }

    @Test
    public void aTapOnADownloadedCourseRowGoesToTheListsListener() {
        CourseItemViewModel course = new CourseItemViewModel();
        course.setCourseInfo(new CourseInfoEntity());
        course.getCourseInfo().setTitle("中国历史二十讲");
        DownloadedListAdapter adapter = new DownloadedListAdapter();
        adapter.getItems().add(course);
        List<CourseItemViewModel> tapped = new ArrayList<>();
        adapter.setOnItemClickListener((view, item) -> tapped.add(item));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screens.app), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals(Arrays.asList(course), tapped);
    }

    @Test
    public void aDownloadWhoseCourseIsNotStoredHasNoAbstract() {
        // A downloaded lesson's row whose course has no row in the local database, loaded as the downloaded list loads it.
        DownloadDataManager downloads = ServiceManager.getService(DownloadDataManager.class);
        downloads.getDao().insert(new DownloadInfoEntity(null, "8009", "6009", null, -1, null, 0, DownloadInfoEntity.STATUS_SUCCESS, 0L, null, null, "r8009"));
        // Its abstract is none, which a share of the lesson takes for the default text.
        assertNull(downloads.getDownloadItemByCourseId("6009").get(0).getAbstraction());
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
}
