/*
 * Stand-in for a vendor request helper under an obfuscated name (com.ss.android.common.util.e, not
 * served): a(...) posts compressed data, as NetworkHelper.postCompressed.
 */
package com.ss.android.common.util;

import com.bytedance.common.utility.NetworkUtils;

public final class e {
    private e() {
    }

    public static String a(int urlType, String url, byte[] data, NetworkUtils.CompressType compressType, String contentType) throws Exception {
        return NetworkHelper.postCompressed(urlType, url, data, compressType, contentType);
    }
}
