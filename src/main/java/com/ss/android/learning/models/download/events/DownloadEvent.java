/*
 * Carries one download status change as an immutable snapshot, either for a single task (entity,
 * task id and downloader info) or for a group of entities sharing one status. Each instance
 * records its creation time in milliseconds. Fields the chosen constructor does not set stay null,
 * or 0 for the id, so readers should check getEntity or getGroup according to which kind they
 * receive.
 */
package com.ss.android.learning.models.download.events;

import androidx.annotation.Nullable;

import com.ss.android.download.api.model.e;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;

import java.util.List;

/**
 * 下载任务对应的状态事件
 */
public class DownloadEvent {

    /**
     * 下载状态或事件
     */
    private int mStatus;

    /**
     * 下载任务id
     */
    private long mDownloadId;

    /**
     * 该下载任务对应的表项
     */
    @Nullable
    private DownloadInfoEntity mEntity;

    /**
     * 该下载任务对应的表项合集
     */
    @Nullable
    private List<DownloadInfoEntity> mGroup;

    /**
     * 该下载任务对应的其他信息包
     */
    @Nullable
    private e mDownloadShortInfo;

    /**
     * 事件发出时间
     */
    private Long mTime;

    /**
     * Single-task form; mGroup stays null.
     */
    public DownloadEvent(DownloadInfoEntity entity, long downloadId,
                         int status, e downloadShortInfo) {
        mEntity = entity;
        mDownloadId = downloadId;
        mStatus = status;
        mDownloadShortInfo = downloadShortInfo;
        mTime = System.currentTimeMillis();
    }

    /**
     * Group form; mEntity and mDownloadShortInfo stay null and mDownloadId stays 0.
     */
    public DownloadEvent(List<DownloadInfoEntity> group, int status) {
        mGroup = group;
        mStatus = status;
        mTime = System.currentTimeMillis();
    }

    public int getStatus() {
        return mStatus;
    }

    public long getDownloadId() {
        return mDownloadId;
    }

    public e getDownloadShortInfo() {
        return mDownloadShortInfo;
    }

    public DownloadInfoEntity getEntity() {
        return mEntity;
    }

    public List<DownloadInfoEntity> getGroup() {
        return mGroup;
    }

    public Long getTime() {
        return mTime;
    }
}
