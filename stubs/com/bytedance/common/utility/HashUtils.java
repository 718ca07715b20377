/*
 * Stand-in for the vendor hash utility (com.bytedance.common.utility.HashUtils, not served): hash(s)
 * is the hex MD5 of the string, usable as a file-name part.
 */
package com.bytedance.common.utility;

public class HashUtils {
    public static String hash(String s) {
        return b_2.b(s);
    }
}
