// Stand-in for the push SDK's settings (com.ss.android.pushmanager.PushSettings): keeps the
// switches the app sets.
package com.ss.android.pushmanager;

public class PushSettings {
    private static final PushSettings INSTANCE = new PushSettings();
    private boolean allowKeepAlive = true;
    private boolean allowAutoStart = true;
    private boolean allowNetwork = true;

    public static PushSettings getInstance() {
        return INSTANCE;
    }

    public void setAllowKeepAlive(boolean allow) {
        allowKeepAlive = allow;
    }

    public void setAllowAutoStart(boolean allow) {
        allowAutoStart = allow;
    }

    public void setAllowNetwork(boolean allow) {
        allowNetwork = allow;
    }
}
