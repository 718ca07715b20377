package com.ss.android.learning.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshPullZoomHelperTest {

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullStretchesZoomViewAndRefreshEndsAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        SmartRefreshLayout layout = new SmartRefreshLayout(context);
        RecyclerView list = new RecyclerView(context);
        layout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View zoom = new View(context);
        zoom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        RefreshPullZoomHelper.RefreshPullZoomController controller = new RefreshPullZoomHelper.RefreshPullZoomController(zoom);
        RefreshPullZoomHelper.attachPullZoom(layout, list, true, controller);
        assertEquals(300, list.getPaddingTop());
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);

        touch(layout, MotionEvent.ACTION_DOWN, 100);
        touch(layout, MotionEvent.ACTION_MOVE, 400);
        touch(layout, MotionEvent.ACTION_MOVE, 700);
        // half the finger's travel after the drag began: 150 px of pull
        assertEquals(450, zoom.getLayoutParams().height);
        assertEquals(RefreshState.ReleaseToRefresh, layout.getState());

        touch(layout, MotionEvent.ACTION_UP, 700);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // the controller's refresh callback finishes the refresh: the layout springs back
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(300, zoom.getLayoutParams().height);
    }
}
