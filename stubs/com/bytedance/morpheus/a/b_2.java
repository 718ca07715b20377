// Stand-in for the plugin-update service's start (com.bytedance.morpheus.a.b_2): the check for
// plugin updates finds no plugin server here.
package com.bytedance.morpheus.a;

import android.util.Log;

public class b_2 {
    public static void a() {
        Log.i("Morpheus", "start: no plugin server");
    }
}
