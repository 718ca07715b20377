/*
 * Adds a public, initially empty HashMap of named control values to the extended base type.
 */
package com.ss.android.baselibrary.network;

import java.util.HashMap;
import java.util.Map;

public class ControlParams extends com.bytedance.ttnet.b.d {
    public Map<String, Object> controlParams;
    public ControlParams() {
        controlParams = new HashMap();
    }
}
