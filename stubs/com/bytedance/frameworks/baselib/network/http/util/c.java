/*
 * Stand-in for the network library's download progress listener (obfuscated name c, not served by any
 * registry): told the number of bytes saved so far, with the caller's tag.
 */
package com.bytedance.frameworks.baselib.network.http.util;

public interface c<T> {
    void a(T tag, long bytesSaved, long totalBytes);
}
