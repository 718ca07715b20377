// Stand-in for the download SDK's network requester (obfuscated config.f), which the app supplies.
package com.ss.android.download.api.config;

import java.util.Map;

public interface f {
    void a(String method, String url, Map<String, Object> body, l callback);
}
