/*
 * Pairs a download's database row with the downloader's latest state object and the Rx observer
 * subscribed to that download's updates, so each part can be replaced and the subscription ended
 * in one place.
 */
package com.ss.android.learning.models.download.models;

import com.ss.android.download.api.model.e;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;

import io.reactivex.internal.observers.LambdaObserver;

public class DownloadingItem {
    private DownloadInfoEntity mDbData;
    private e mDownloaderData;
    private LambdaObserver<e> mObserver;

    public DownloadingItem(DownloadInfoEntity dbData, e downloaderData, LambdaObserver<e> observer) {
        mDbData = dbData;
        mDownloaderData = downloaderData;
        mObserver = observer;
    }

    public DownloadInfoEntity getDbData() {
        return mDbData;
    }

    public void setDbData(DownloadInfoEntity dbData) {
        mDbData = dbData;
    }

    public e getDownloaderData() {
        return mDownloaderData;
    }

    public void setDownloaderData(e downloaderData) {
        mDownloaderData = downloaderData;
    }

    public LambdaObserver<e> getObserver() {
        return mObserver;
    }

    public void setObserver(LambdaObserver<e> observer) {
        mObserver = observer;
    }

    /**
     * Does nothing when no observer is set or it is already disposed, so repeated calls are
     * harmless; the observer reference is kept after disposal.
     */
    public void disposeObserver() {
        if (mObserver == null) {
            return;
        }
        if (!mObserver.isDisposed()) {
            mObserver.dispose();
        }
    }
}
