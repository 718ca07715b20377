/*
 * Tells whether a module's bundle is present; BaseRouter stops at the first true.
 */
package com.bytedance.flutterprogressiverouter.core;

public interface ResourceChecker {
    boolean exists2(String module, String bundle);
}
