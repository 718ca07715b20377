// Stand-in for the hot-patch loader's app config (com.bytedance.frankie.f), which the app implements:
// application, update version code, patch directory and a way to post requests.
package com.bytedance.frankie;

import android.app.Application;

import com.bytedance.common.utility.NetworkUtils;

public interface f {
    Application a();

    String b();

    String c();

    String a(int urlHashCode, String url, byte[] data, NetworkUtils.CompressType compressType, String contentType) throws Exception;
}
