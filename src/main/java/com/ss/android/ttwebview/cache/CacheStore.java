/*
 * Storage contract for the cache: building keys and paths, saving bodies and entry records, and
 * finding the entry for a request.
 */
package com.ss.android.ttwebview.cache;

import com.ss.android.ttwebview.request.Request2;

/**
 * 文件缓存操作类
 */
public interface CacheStore {
    String buildKey(Request2 request);

    String buildPath(String key);

    void saveEntry(Request2 request, CacheEntry entry);

    void saveBody(String key, byte[] whole);

    CacheEntry findEntry(Request2 request);
}
