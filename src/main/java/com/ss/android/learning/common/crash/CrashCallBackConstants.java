/*
 * The kinds of crash that callbacks register for and receive by name.
 */
package com.ss.android.learning.common.crash;

public class CrashCallBackConstants {
    public enum CrashType {
        JAVA_CRASH, NATIVE_CRASH, ANR
    }
}
