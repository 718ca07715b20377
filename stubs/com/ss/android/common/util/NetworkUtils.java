/*
 * Stand-in for the vendor network utility (com.ss.android.common.util.NetworkUtils, not served): the
 * same checks as com.bytedance.common.utility.NetworkUtils, whose members it inherits.
 */
package com.ss.android.common.util;

public class NetworkUtils extends com.bytedance.common.utility.NetworkUtils {
    protected NetworkUtils() {
    }
}
