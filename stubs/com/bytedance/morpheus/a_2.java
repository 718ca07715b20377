// Stand-in for the plugin-update service's app adapter (com.bytedance.morpheus.a_2), which the app
// implements: its application, release build, and a way to post requests.
package com.bytedance.morpheus;

import android.app.Application;

public interface a_2 {
    Application a();

    String b();

    String a(int urlType, String url, byte[] data, String postBodyFormat) throws Exception;
}
