/*
 * Measures how long the view is shown by adding the milliseconds between each start and stop of
 * visibility into visibleDuration. Lifecycle start and a true user-visible signal open an
 * interval, while lifecycle stop and a false signal close it. The visible flag turns a repeated
 * open or close into a no-op. Subclasses react through the two empty hook methods.
 */
package com.ss.android.learning.containers.main.presenter;

import com.ss.android.learning.common.mvp.SimpleFragmentDelegate;

/**
 * 按照展现时间追踪的 Presenter
 */
public class DurationTrackingPresenter extends SimpleFragmentDelegate {
    // 展示的时间
    protected long visibleDuration;
    // 开始展示的时间
    protected long visibleStartTime;
    // 当前是否在展示中
    protected boolean visible;

    /**
     * When false, startTracking and stopTracking both do nothing, so an interval that is open at
     * that time is neither closed nor added.
     */
    protected boolean trackingEnabled = true;

    /**
     * 启用 / 停用 展现时间追踪
     */
    @Override
    public void setEnabled(boolean enabled) {
        trackingEnabled = enabled;
    }

    /**
     * 停止展现 duration 的追踪
     */
    @Override
    public void onStop() {
        super.onStop();
        stopTracking();
    }

    /**
     * 开始展现 duration 的追踪
     */
    @Override
    public void onStart() {
        super.onStart();
        startTracking();
    }

    /**
     * 按用户是否可见开始或停止追踪
     * @param userVisible
     */
    @Override
    public void setUserVisible(boolean userVisible) {
        super.setUserVisible(userVisible);
        if (userVisible) {
            startTracking();
        } else {
            stopTracking();
        }
    }

    public void startTracking() {
        if (!this.visible && trackingEnabled) {
            // 新开始的展现事件
            this.visibleStartTime = System.currentTimeMillis();
            this.visible = true;

            onTrackingStarted();
        }
    }

    public void stopTracking() {
        if (this.visible && trackingEnabled) {
            // 之前可见状态
            this.visibleDuration += System.currentTimeMillis() - this.visibleStartTime;
            this.visibleStartTime = 0;
            this.visible = false;

            onTrackingPaused();
        }
    }

    public void resetTracking() {
        this.visibleDuration = 0;
        // The visible flag is left as it is, so an interval that is still open is now measured
        // from this moment.
        this.visibleStartTime = System.currentTimeMillis();
    }

    public void onTrackingPaused() {
        // do nothing
    }

    public void onTrackingStarted() {
        // do nothing
    }
}
