// Stand-in for the push SDK's app-info interface (com.ss.android.pushmanager.PushAppContext), which
// the application implements.
package com.ss.android.pushmanager;

public interface PushAppContext {
    String getChannel();

    String getVersionName();
}
