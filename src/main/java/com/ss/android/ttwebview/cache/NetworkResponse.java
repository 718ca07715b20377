/*
 * A network reply as the cache reads it: status code, single headers, the full header map and the
 * body stream.
 */
package com.ss.android.ttwebview.cache;

import java.io.InputStream;
import java.util.Map;

/**
 * 本地缓存Reponse结果
 *
 */
public interface NetworkResponse {
    int getStatusCode();

    String getHeader(String eTag);

    InputStream getBody();

    Map<String, String> getHeaders();
}
