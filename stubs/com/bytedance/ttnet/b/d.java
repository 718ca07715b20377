/*
 * Stand-in for the network library's default request extra info (obfuscated name b.d, not served by any
 * registry): the RequestContext a request gets when the caller gave none.
 */
package com.bytedance.ttnet.b;

import com.bytedance.ttnet.model.RequestContext;

public class d extends RequestContext {
}
