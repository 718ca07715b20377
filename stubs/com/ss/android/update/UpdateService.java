// Stand-in for the app-update service (com.ss.android.update.UpdateService). The update server is
// not here: a check always answers that no update is available, so there is nothing to download.
// UpdateDataManager registers it with ServiceManager.
package com.ss.android.update;

import android.util.Log;

public class UpdateService {
    /** Status reported when no newer version is available; 1 would mean one is. */
    private static final int STATUS_NO_UPDATE = 0;

    public void checkUpdate(int checkType, OnUpdateStatusChangedListener listener) {
        if (listener != null) {
            listener.onUpdateStatusChanged(STATUS_NO_UPDATE);
        }
    }

    /** The newest version the server offers; none is known. */
    public String getLastVersion() {
        return null;
    }

    public String getWhatsNew() {
        return null;
    }

    public void startDownload() {
        Log.i("UpdateService", "no update to download");
    }

    public boolean isUpdating() {
        return false;
    }

    public boolean isForceUpdate() {
        return false;
    }
}
