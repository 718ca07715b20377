package com.bytedance.article.common.impression;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * Binds one item of a list to the view that shows it. The view's tracker tells it when the item is
 * shown and hidden; each visible span is recorded in the manager.
 */
public class ImpressionConfig {
    /**
     * Part of the view that has to be on screen, from the item.
     */
    public float visibleRatio;
    /**
     * Milliseconds the view has to stay visible before it counts, from the item.
     */
    public long delay;
    @ImpressionManager.MonitorLevel
    public int monitorLevel;
    /**
     * Set by the tracker after the first report to impressionCallback.
     */
    public boolean reported;
    public ImpressionCallback impressionCallback;
    public ImpressionCallback visibilityListener;

    final ImpressionManager manager;
    final ImpressionGroup group;
    final ImpressionData data;
    WeakReference<ImpressionItemView> view;
    private final VisibleDurationTimer timer = new VisibleDurationTimer();
    private boolean pausedWhileShown;

    ImpressionConfig(ImpressionManager manager, ImpressionGroup group, ImpressionData data) {
        this.manager = manager;
        this.group = group;
        this.data = data;
        this.delay = data.getReportDelay();
        this.visibleRatio = data.getVisibleRatio();
    }

    /**
     * Spans count only while the manager is running (between its resumeImpressions() and
     * pauseImpressions()).
     */
    public boolean isReady() {
        return manager.isActive();
    }

    /**
     * An item without an impression id is not tracked.
     */
    public boolean isEnabled() {
        return !TextUtils.isEmpty(data.getImpressionId());
    }

    public void notifyShown() {
        pausedWhileShown = false;
        timer.start();
    }

    public void notifyHidden() {
        notifyHidden(true);
    }

    /**
     * Ends the visible span; it is recorded only when record is true and the view was shown.
     */
    public void notifyHidden(boolean record) {
        if (!timer.isRunning()) {
            return;
        }
        long duration = timer.stop();
        if (record && duration >= data.getMinRecordedDuration()) {
            manager.record(group, data, duration);
        }
    }

    /**
     * The host going away (paused true) ends a running span; coming back resumes it. The view's
     * tracker calls this around its own pause and resume.
     */
    public void notifyVisibility(boolean paused) {
        if (paused) {
            if (timer.isRunning()) {
                notifyHidden(true);
                pausedWhileShown = true;
            }
        } else if (pausedWhileShown) {
            pausedWhileShown = false;
            timer.resume();
        }
    }
}
