/*
 * Tracks whether one View is on screen and turns changes into impression events for its
 * ImpressionConfig. updateVisibility is the core check; scroll changes, attach, visibility
 * changes, resume and setConfig all run it. When its result flips, it calls dispatchImpression.
 * With a config set, a shown event is reported either at once or after config.delay on the
 * main-thread handler, while hidden events go out straight away. All entry points share the
 * visible flag, and monitorLevel decides whether visibility changes, resume and pause re-check it.
 * requestHide makes the next stopTracking defer its hidden event by 300 ms.
 */
package com.bytedance.article.common.impression;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.bytedance.article.common.impression.util.ActivityLookup;

/**
 * 该类用于跟踪单个View的可见变化。
 * */
@TargetApi(3)
public class ViewImpressionTracker {
    /**
     * Set by requestHide and consumed by the next stopTracking, which then delays the hidden event
     * instead of sending it at once.
     */
    private boolean hideRequested;
    /**
     * True while hideTask is pending; any further stopTracking call returns early until the task
     * runs or startTracking cancels it.
     */
    private boolean hideScheduled;

    @ImpressionManager.MonitorLevel
    private int monitorLevel = 0;
    private boolean visible; // view是否可见
    private boolean active;
    private View view;
    /**
     * Bound to the main looper, so the delayed impression and hide tasks run on the UI thread.
     */
    private Handler handler;
    private View rootView; // root view for boundary calculation
    private ImpressionConfig config;
    private int screenHeight;
    private int screenWidth;
    private boolean scrollListening = false; // 是否监听scroll变化

    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            updateVisibility();
        }
    };

    private Runnable sendImpressionTask = new Runnable() {
        @Override
        public void run() {
            reportImpression();
        }
    };

    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared first so the nested stopTracking gets past its early return.
            // hideRequested is already false at this point, so that call sends the hidden event if
            // the view is still marked visible.
            hideScheduled = false;
            stopTracking();
        }
    };

    private ImpressionCallback visibilityCallback = new ImpressionCallback() {
        @Override
        public void onDispatch(boolean visible) {
            // With no config, or one that is not ready, shown and hidden states are not passed on.
            if (config == null || !config.isReady()) {
                return;
            }
            if (visible) {
                config.notifyShown();
            } else {
                config.notifyHidden();
            }
        }
    };

    public ViewImpressionTracker(@NonNull View view) {
        this.view = view;
        handler  = new Handler(Looper.getMainLooper());
        updateScreenSize();
    }

    // 根据View在屏幕中的位置重新计算可见性
    public void updateVisibility() {
        // A hidden or detached view stops tracking before canTrack is checked, so its visible flag
        // is cleared even when tracking is disabled, although dispatchImpression then sends
        // nothing.
        if (view.getVisibility() != View.VISIBLE ||
                view.getParent() == null || !view.isShown()) {
            stopTracking();
            return;
        }
        if (!canTrack()) {
            return;
        }
        boolean visible = false;
        Rect rect = new Rect();
        if (view.getGlobalVisibleRect(rect)) {
            int top = rect.top;
            int bottom = rect.bottom;
            int right = rect.right;
            // The rect must overlap both the screen bounds and the root view's bounds. The root
            // view is fetched again on each pass because it may have changed. Only the left edge
            // may touch the root's right edge; every other edge needs strict overlap.
            int left = rect.left;

            // 在此计算时，有可能root view变化，那我们只好重新捕获
            // null rootview 会再次被创建
            rootView = null;

            // 如果底部位置比root view顶部更大或者顶部小于屏幕高度，也是可见的
            if (bottom > 0
                    && bottom > getRootView().getTop()
                    && top < screenHeight
                    && top < getRootView().getBottom()
                    && right > 0
                    && right > getRootView().getLeft()
                    && left < screenWidth
                    && left <= getRootView().getRight()) {
                visible = true;

                float ratio = config != null ? config.visibleRatio : 0;

                if (ratio > 0.0f) {
                    float wr = (float) rect.width() / (float) view.getWidth();
                    float hr = (float) rect.height() / (float) view.getHeight();
                    // When a ratio is set, the smaller of the width and height fractions must
                    // exceed it. For example, a 200x100 view showing 200x40 gives min(1.0, 0.4) =
                    // 0.4, which fails a ratio of 0.5.
                    visible = Math.min(wr, hr) > ratio;
                }
            }
        }

        // Only a flip of the stored state is dispatched, so repeated scroll events while the state
        // holds send nothing.
        if (this.visible != visible) {
            this.visible = visible;
            dispatchImpression(this.visible);
        }
    }

    private boolean canTrack() {
        if (config != null) {
            return config.isEnabled();
        } else {
            return true;
        }
    }

    private View getRootView() {
        // Caches view.getRootView() until updateVisibility clears it.
        return rootView != null ? rootView : (rootView = view.getRootView());
    }

    public void onLayoutChange(int left, int top, int right, int bottom) {
        updateScreenSize();
    }

    private void updateScreenSize() {
        View contentView = null;
        Activity activity = ActivityLookup.findActivity(view);
        if (activity != null) {
            contentView = activity.findViewById(android.R.id.content);
        }

        // The activity's content view is used once it has a size; before layout, or when no
        // activity is found, the full display metrics are used instead.
        if (contentView != null && contentView.getWidth() > 0 && contentView.getHeight() > 0) {
            screenWidth = contentView.getWidth();
            screenHeight = contentView.getHeight();
        } else {
            screenWidth = view.getResources().getDisplayMetrics().widthPixels;
            screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        }
    }

    private void registerScrollListener() {
        // The flag keeps the scroll listener from being added twice, or removed when it was never
        // added.
        if (!scrollListening) {
            scrollListening = true;
            view.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    private void unregisterScrollListener() {
        if (scrollListening) {
            scrollListening = false;
            view.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
    }

    public void onAttached() {
        registerScrollListener();
        startTracking();
    }

    public void onDetached() {
        unregisterScrollListener();
        stopTracking();
    }

    public void onHidden() {
        unregisterScrollListener();
        stopTracking();
    }

    public void onShown(){
        registerScrollListener();
        startTracking();
    }

    private void startTracking() {
        active = true;
        // Restarting cancels a pending deferred hide, so a view that comes back within the 300 ms
        // window never reports hidden.
        handler.removeCallbacks(hideTask);
        hideScheduled = false;
        hideRequested = false;
        if (!visible) {
            updateVisibility();
        }
    }

    private void stopTracking() {
        active = false;
        // A deferred hide is already pending, and that task will finish the stop itself.
        if (hideScheduled) {
            return;
        }

        handler.removeCallbacks(hideTask);
        if (hideRequested) {
            handler.postDelayed(hideTask, 300);
            hideRequested = false;
            hideScheduled = true;
        } else {
            if (visible) {
                this.visible = false;
                dispatchImpression(false);
            }
        }
    }

    /**
     * 当view的visibility变化时调用此方法
     * */
    public void onVisibilityChanged(int visibility) {
        // Scroll listening follows visibility at every monitorLevel, but only level 0 re-evaluates
        // or sends a hidden event here.
        if (visibility == View.VISIBLE && view.isShown()) {
            registerScrollListener();
            if (monitorLevel == 0 && !visible) {
                updateVisibility();
            }
        } else {
            unregisterScrollListener();
            if (monitorLevel == 0 && visible) {
                visible = false;
                dispatchImpression(false);
            }
        }
    }

    /**
     * 通知可见性变化，变为可见时可能延迟上报
     * */
    private void dispatchImpression(boolean visible) {
        if (!canTrack()) {
            return;
        }
        // Any pending delayed report is cancelled first, so a view that hides before config.delay
        // elapses never reports its impression.
        handler.removeCallbacks(sendImpressionTask);
        if (config != null && visible) {
            if (config.delay == 0) {
                reportImpression();
            } else {
                handler.postDelayed(sendImpressionTask, config.delay);
            }
        } else {
            // Hidden events go out at once. When config is null every event lands here, but
            // visibilityCallback then returns early, so nothing is sent.
            if (config != null) {
                if (config.visibilityListener != null) {
                    config.visibilityListener.onDispatch(visible);
                }
            }
            if (visibilityCallback != null) {
                visibilityCallback.onDispatch(visible);
            }
        }
    }

    private void reportImpression() {
        if (config != null) {
            if (config.visibilityListener != null) {
                config.visibilityListener.onDispatch(true);
            }
            if (config.impressionCallback != null) {
                // The impression callback receives true only on the first report for this config,
                // because reported is then set and stays set.
                config.impressionCallback.onDispatch(!config.reported);
                config.reported = true;
            }
        }

        if (visibilityCallback != null) {
            visibilityCallback.onDispatch(true);
        }

        // A config that is not ready and has no callbacks is marked hidden right after the report,
        // and visible is cleared, so a later check can fire the shown event again.
        if (config != null
                && !config.isReady()
                && config.impressionCallback == null
                && config.visibilityListener == null) {
            config.notifyHidden(false);
            this.visible = false;
        }
    }

    public void setConfig(ImpressionConfig config) {
        if (this.config != config) {
            // The old config's listener and visibilityCallback are told the view is hidden before
            // the swap, because visibilityCallback reads the config field and must still see the
            // old config.
            if (visible) {
                if (this.config != null && this.config.visibilityListener != null) {
                    this.config.visibilityListener.onDispatch(false);
                }
                visibilityCallback.onDispatch(false);
                visible = false;
            }

            this.config = config;
            monitorLevel = config != null ? config.monitorLevel : 0;
        }
        updateVisibility();
    }

    public void onResume() {
        if (config != null) {
            config.notifyVisibility(false);
        }
        // Only levels 0 and 2 re-check visibility on resume and send a hidden event on pause.
        if (monitorLevel == 0 ||
                monitorLevel == 2) {
            updateVisibility();
        }
    }

    public void onPause() {
        if (monitorLevel == 0 ||
                monitorLevel == 2) {
            if (visible) {
                dispatchImpression(false);
                visible = false;
            }
        }
        if (config != null) {
            config.notifyVisibility(true);
        }
    }

    public void requestHide() {
        hideRequested = true;
    }
}
