/*
 * Stand-in for the network library's download request handle (obfuscated name f, not served by any
 * registry): what a stream parser (parser.c) may ask of the request it reads - abort it, or its URI.
 */
package com.bytedance.frameworks.baselib.network.http;

import java.net.URI;

public interface f {
    URI a();

    /** Aborts the request. */
    void b();
}
