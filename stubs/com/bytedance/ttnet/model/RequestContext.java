/*
 * Stand-in for the network library's model.RequestContext (not served by any registry): per-request
 * timeouts plus the retry counters a request monitor reads (CDN attempts, https to http fallbacks).
 */
package com.bytedance.ttnet.model;

import com.bytedance.frameworks.baselib.network.http.b_2;

public class RequestContext extends b_2 {
    public int cdn_request_num;
    public int https_to_http;
}
