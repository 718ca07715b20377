/*
 * Carries a reminder type code to listeners; WIFI_TO_NOT_WIFI (1) is the only code defined here.
 */
package com.ss.android.learning.models.download.events;

/**
 * 下载提醒的event
 */
public class DownloadRemindEvent {

    /**
     * wifi下载转为非wifi的状态
     */
    public static final int WIFI_TO_NOT_WIFI = 1;

    /**
     * 事件类型
     */
    protected int mType;

    public DownloadRemindEvent(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
