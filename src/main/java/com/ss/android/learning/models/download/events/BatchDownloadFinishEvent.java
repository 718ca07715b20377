package com.ss.android.learning.models.download.events;

/**
 * 批量下载任务完成事件
 */
public class BatchDownloadFinishEvent {
}
