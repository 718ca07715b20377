/*
 * Runs a load each time a visibility interval ends with time counted. Closing tracking calls
 * loadIfNeeded, which adds any open interval to the total and calls onVisibleDurationReady when
 * the total is nonzero. It then zeroes the total and resumes tracking if the view was visible.
 */
package com.ss.android.learning.containers.main.presenter;

/**
 * 异步加载的 Presenter
 */
public abstract class LazyLoadPresenter extends DurationTrackingPresenter {

    /**
     * 展现 duration 的追踪停止后检查是否需要加载
     */
    @Override
    public void onTrackingPaused() {
        super.onTrackingPaused();
        loadIfNeeded();
    }

    public void loadIfNeeded() {
        // 需要跳过时不作处理
        if (shouldSkipLoad()) {
            return;
        }
        // 停止追踪
        boolean isVisible = this.visible;
        this.stopTracking();

        if (this.visibleDuration != 0) {
            // 展现 duration 不为 0，可以进行加载
            onVisibleDurationReady();
        }

        // 加载结束，进行重置
        resetTracking();
        if (isVisible) {
            // 之前在展现中，重新开始追踪
            startTracking();
        }
    }

    public void onVisibleDurationReady() {
        // do nothing
    }

    /**
     * 是否跳过本次加载
     */
    public abstract boolean shouldSkipLoad();
}
