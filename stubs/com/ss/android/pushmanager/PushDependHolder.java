// Stand-in for the push SDK's holder of the app's push dependency
// (com.ss.android.pushmanager.PushDependHolder). There is no push service here; it only keeps it.
package com.ss.android.pushmanager;

public class PushDependHolder {
    private static Object pushDepend;

    public static void setPushDepend(Object depend) {
        pushDepend = depend;
    }
}
