/*
 * Measures how long a visible period lasts using elapsedRealtime, which keeps counting through
 * deep sleep.
 */
package com.bytedance.article.common.impression;

import android.os.SystemClock;

/**
 * 用于统计曝光界面的存在时长。
 */
public class VisibleDurationTimer {
    private long startTime;
    private long resumeTime;
    private boolean running;

    /* package */ VisibleDurationTimer() {

    }

    /**
     * 重新开始该计时器，已经存在的时长会被归零。
     */
    public void start() {
        reset();
        running = true;
        startTime = SystemClock.elapsedRealtime();
        resumeTime = startTime;
    }

    /**
     * 继续计时。
     */
    public void resume() {
        // Resuming a timer that is already running keeps its earlier resume time.
        if (!running) {
            running = true;
            resumeTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 停止计时并返回本次计时时长
     */
    public long stop() {
        if (running) {
            running = false;
            // Returns the time since the last start or resume, not a running total, so callers
            // must add up the segments; a stopped timer returns 0.
            return SystemClock.elapsedRealtime() - resumeTime;
        }
        return 0;
    }

    public boolean isRunning() {
        return running;
    }

    private void reset() {
        running = false;
        startTime = 0;
        resumeTime = 0;
    }
}
