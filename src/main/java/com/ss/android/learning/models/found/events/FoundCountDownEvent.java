/*
 * Carries a countdown's remaining hours and minutes, which setHoursMinutes sets together, plus a
 * fetchBack flag that starts false.
 */
package com.ss.android.learning.models.found.events;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 倒计时事件
 */
public class FoundCountDownEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean fetchBack = false;
    public void setHoursMinutes(long hours, long minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    /**
     * 倒计时剩余小时数
     */
    public long hours;

    /**
     * 倒计时剩余分钟数
     */
    public long minutes;
}
