/*
 * Stand-in for the vendor analytics URL set under an obfuscated name (com.ss.android.common.applog.ab,
 * not served): a is the default set, passed when the client starts. No report is sent here, so it
 * carries nothing.
 */
package com.ss.android.common.applog;

public final class ab {
    public static final ab a = new ab();

    private ab() {
    }
}
