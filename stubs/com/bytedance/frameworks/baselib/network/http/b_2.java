/*
 * Stand-in for the network library's base request context (obfuscated name b, not served by any
 * registry): per-request timeouts in milliseconds, applied by the HTTP call when above zero.
 */
package com.bytedance.frameworks.baselib.network.http;

public class b_2 {
    public long timeout_connect;
    public long timeout_read;
    public long timeout_write;
}
