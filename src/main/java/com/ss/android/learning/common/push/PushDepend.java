package com.ss.android.learning.common.push;

/**
 * The app's side of the push SDK, handed to PushDependHolder when push starts.
 */
public class PushDepend {
    private static final PushDepend INSTANCE = new PushDepend();

    public static PushDepend getInstance() {
        return INSTANCE;
    }
}
