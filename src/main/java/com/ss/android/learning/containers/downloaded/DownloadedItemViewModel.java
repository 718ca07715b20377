/*
 * Tracks the viewing progress of one downloaded item in observable fields and pairs it with the
 * item's download record, so a data-bound row can show it. create builds the model and attaches
 * the record. getProgressText turns the fields and the record's duration into a caption. Once
 * watchedTime is nonzero, the record must already be set.
 */
package com.ss.android.learning.containers.downloaded;

import android.content.res.Resources;

import androidx.databinding.ObservableField;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;

public class DownloadedItemViewModel {
    /**
     * All three fields are public so layouts can bind to them; a fresh model holds 0 and false, so
     * its caption is empty.
     */
    public ObservableField<Integer> progress= new ObservableField<>(0);
    public ObservableField<Integer> watchedTime= new ObservableField<>(0);
    public ObservableField<Boolean> finished= new ObservableField<>(false);
    private DownloadInfoEntity downloadInfo;

    public static ChangeQuickRedirect quickRedirect;

    public DownloadInfoEntity getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfoEntity downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public String getProgressText(){
        // Robust patch hook: when a patch is registered for id 3231, its result is returned and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3231, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3231, new Class[0], String.class);
        }
        Resources resources = LearningApplication.initVersionAndChannel().getResources();
        // With nothing watched the result is empty, and the download record is never read.
        if (watchedTime.get() == 0){
            return "";
        }

        // Either the full duration or the finished flag gives the watched-to-end text, and this
        // check comes before the zero-duration check.
        if (watchedTime.get() == downloadInfo.getItemInfo().duration || finished.get() == true){
            return resources.getString(R.string.watched_end);
        }

        // Keeps the division below from using a zero duration.
        if (downloadInfo.getItemInfo().duration == 0){
            return "";
        }

        // Both divisions are integer, so fractions are dropped.
        return String.format(resources.getString(R.string.watched_progress),
                (watchedTime.get() / 10) / downloadInfo.getItemInfo().duration);
    }

    public static DownloadedItemViewModel create(DownloadInfoEntity downloadInfo){
        if (PatchProxy.isSupport(new Object[]{downloadInfo}, null, quickRedirect, true, 3232, new Class[]{DownloadInfoEntity.class}, DownloadedItemViewModel.class)) {
            return (DownloadedItemViewModel) PatchProxy.accessDispatch(new Object[]{downloadInfo}, null, quickRedirect, true, 3232, new Class[]{DownloadInfoEntity.class}, DownloadedItemViewModel.class);
        }
        DownloadedItemViewModel downloadedItemViewModel = new DownloadedItemViewModel();
        downloadedItemViewModel.setDownloadInfo(downloadInfo);
        return downloadedItemViewModel;
    }
}
