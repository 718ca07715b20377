// Stand-in for the hot-patch loader's configuration (com.bytedance.frankie.f), which the app implements:
// the application, its update version code, its device id, and how to post a request.
package com.bytedance.frankie;

import android.app.Application;

import com.bytedance.common.utility.NetworkUtils;

public abstract class f {
    public abstract Application a();

    public abstract String b();

    public abstract String c();

    public abstract String a(int urlHashCode, String url, byte[] gzipData, NetworkUtils.CompressType compressType, String json) throws Exception;
}
