/*
 * Plain holder that pairs a course item and its download record with the observable download and
 * played states a row binds to; position starts at 0.
 */
package com.ss.android.learning.containers.downloaded.models;

import androidx.databinding.ObservableField;

import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;

public class DownloadItem {
    public CourseItemInfoEntity itemInfo;
    public Long position = 0L;

    public DownloadInfoEntity downloadInfo;

    public ObservableField<Integer> downloadState;

    public ObservableField<Integer> playedState;
}
