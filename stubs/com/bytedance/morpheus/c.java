// Stand-in for the plugin-update service (com.bytedance.morpheus.c). It keeps the app's adapter and
// state listeners; a plugin download request finds no plugin server here, so it is kept and no
// state change follows.
package com.bytedance.morpheus;

import android.util.Log;

import com.bytedance.morpheus.core.b;

import java.util.ArrayList;
import java.util.List;

public class c {
    private static a_2 adapter;
    private static final List<b> LISTENERS = new ArrayList<>();
    private static final List<String> REQUESTED = new ArrayList<>();

    public static synchronized void a(a_2 appAdapter) {
        adapter = appAdapter;
    }

    public static synchronized void a(b listener) {
        LISTENERS.add(listener);
    }

    /** Asks for the plugin to be downloaded and installed. */
    public static synchronized void a(String packageName) {
        REQUESTED.add(packageName);
        Log.i("Morpheus", "no plugin server for " + packageName);
    }
}
