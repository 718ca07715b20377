// Stand-in for the push SDK's channel switch (com.ss.android.pushmanager.client.PushClientManager):
// keeps whether push is enabled.
package com.ss.android.pushmanager.client;

import android.content.Context;

public class PushClientManager {
    private static final PushClientManager INSTANCE = new PushClientManager();
    private boolean pushEnabled = true;

    public static PushClientManager getInstance() {
        return INSTANCE;
    }

    public void setPushEnabled(Context context, boolean enabled) {
        pushEnabled = enabled;
    }
}
