// Stand-in for the app-update service's force-exit hook (com.ss.android.update.e), which the app
// implements.
package com.ss.android.update;

import android.content.Context;

public interface e {
    void forceExitApp(Context context);
}
