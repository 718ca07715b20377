/*
 * Stand-in for the network library's util.CharArrayBuffer (not served by any registry): a growable
 * character buffer.
 */
package com.bytedance.frameworks.baselib.network.http.util;

public final class CharArrayBuffer {
    private final StringBuilder buffer;

    public CharArrayBuffer(int capacity) {
        buffer = new StringBuilder(capacity);
    }

    public void append(String text) {
        buffer.append(text == null ? "null" : text);
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
