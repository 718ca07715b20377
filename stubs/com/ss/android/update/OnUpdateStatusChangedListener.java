// Stand-in for the app-update service's status listener (com.ss.android.update.OnUpdateStatusChangedListener).
package com.ss.android.update;

public interface OnUpdateStatusChangedListener {
    void onUpdateStatusChanged(int status);
}
