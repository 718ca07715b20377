/*
 * Checks under Robolectric that the presenter queues an impression for each reported view that is
 * shown, with a duration matching how long it stayed visible on the controlled clock. It also
 * checks that the data manager keeps entries added from several threads. setUp builds a 20-row
 * list in a started activity. The first three tests drive the presenter's onStart, onStop and
 * setUserVisible(false), and then read the queue through queued.
 */
package com.bytedance.article.common.impression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.news.common.service.manager.ServiceFactory;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.sdk.ImpressionDataManger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A feed list's rows on screen are recorded through the app's ImpressionPresenter with the time they were seen. */
@RunWith(RobolectricTestRunner.class)
public class ImpressionRecordTest {
    private ImpressionPresenter presenter;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The data manager is registered as a factory, so ServiceManager.getService builds it on
        // the app context when it is first requested.
        final Application app = RuntimeEnvironment.getApplication();
        AccountDataManager.register(app);
        ServiceManager.registerService(ImpressionDataManger.class, new ServiceFactory<ImpressionDataManger>() {
            @Override
            public ImpressionDataManger create() {
                return new ImpressionDataManger(app);
            }
        });
        // List type 3 and key name feed are the values queued expects in every batch.
        presenter = new ImpressionPresenter.Builder().setListType(3).setKeyName("feed").build();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new ImpressionFrameLayout(parent.getContext());
                // Each row is 300 pixels tall, so only the first rows fit on screen; the first
                // test expects exactly two of them, row 0 and row 1.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Every bound row is reported with the id item plus its position, e.g. item1 for
                // the second row.
                presenter.reportHolderImpression(holder, "item" + position, null);
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        activity.setContentView(list);
        // Running the main looper's pending work lays the list out and binds the rows that fit
        // before any test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Impression ids queued for the list, with the visible time of each. */
    private Map<String, Long> queued() throws Exception {
        // Durations for an id found in several batches are added up, e.g. 500 and 1500 for item0
        // give 2000.
        JSONArray queue = ServiceManager.getService(ImpressionDataManger.class).get();
        Map<String, Long> seen = new HashMap<>();
        for (int i = 0; i < queue.length(); i++) {
            JSONObject batch = queue.getJSONObject(i);
            assertEquals("feed", batch.getString("key_name"));
            assertEquals(3, batch.getInt("list_type"));
            JSONArray items = batch.getJSONArray("impression");
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                Long before = seen.get(item.getString("imp_id"));
                seen.put(item.getString("imp_id"), (before != null ? before : 0) + item.getLong("duration"));
            }
        }
        return seen;
    }

    @Test
    public void rowsOnScreenAreRecordedWithTheirVisibleTimeAHiddenOneUntilItHides() throws Exception {
        presenter.onStart();
        // ShadowSystemClock moves Robolectric's SystemClock, so 500 ms here and 1500 ms below are
        // all the time that passes: row 1 is hidden after 500 ms, and row 0 stays for all 2000.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        list.getChildAt(1).setVisibility(View.GONE);
        // Idling runs the work that the hide puts on the main looper, so the visibility change is
        // handled before the clock moves on.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        presenter.onStop();
        presenter.setUserVisible(false);

        Map<String, Long> seen = queued();
        assertEquals(2, seen.size()); // the rows off screen are not
        assertTrue(seen.get("item0") >= 2000);
        // Row 1 must count its 500 ms on screen but not the 1500 ms after it was hidden.
        assertTrue(seen.get("item1") >= 500 && seen.get("item1") < 2000);
    }

    @Test
    public void aViewBoundWhileOnScreenIsRecordedUntilItHides() throws Exception {
        View banner = new View(list.getContext());
        ((ViewGroup) list.getParent()).addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        shadowOf(Looper.getMainLooper()).idle();
        presenter.reportImpressionItem(banner, new ImpressionItem("banner", null));
        presenter.onStart();
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        banner.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        presenter.onStop();
        presenter.setUserVisible(false);

        Long seen = queued().get("banner");
        // As with row 1 above, only the 500 ms before the banner was hidden may count.
        assertTrue(String.valueOf(seen), seen != null && seen >= 500 && seen < 2000);
    }

    @Test
    public void aRowLaidOutWithItsScreenIsRecorded() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        View row = new ImpressionFrameLayout(controller.get());
        // The row is reported while the activity is only created and not yet laid out; it must
        // still be recorded once start, resume and visible let it be laid out.
        controller.get().setContentView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        presenter.reportViewImpression(row, "row", null);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        presenter.onStart();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        presenter.onStop();
        presenter.setUserVisible(false);

        Long seen = queued().get("row");
        assertTrue(String.valueOf(seen), seen != null && seen >= 1000);
    }

    @Test
    public void impressionsQueuedFromSeveralThreadsAtOnceAreAllKept() throws Exception {
        final ImpressionDataManger manager = ServiceManager.getService(ImpressionDataManger.class);
        int before = manager.get().length();
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            final int thread = t;
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 50; i++) {
                    // Four threads each enqueue 50 single-item lists with distinct ids, 200 calls
                    // in all at the same time.
                    manager.enqueue(Collections.singletonList(new JSONObject(Collections.singletonMap("imp_id", thread + "_" + i))));
                }
            });
            threads[t].start();
        }
        // Joining every thread before reading makes the count final; 200 more entries mean no call
        // was lost.
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(before + 200, manager.get().length());
    }
}
