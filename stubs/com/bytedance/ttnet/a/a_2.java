/*
 * Stand-in for the network library's Cronet adapter base (obfuscated name a.a, not served by any
 * registry): the class an app extends to supply ICronetDepend to a Cronet plugin.
 */
package com.bytedance.ttnet.a;

import com.bytedance.frameworks.baselib.network.http.cronet.ICronetDepend;

public abstract class a_2 implements ICronetDepend {
}
