package com.ss.android.learning.models.found.events;

/**
 * 倒计时刷新事件
 */
public final class FoundCountDownRefreshEvent {
}
