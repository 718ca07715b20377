// Stand-in for the swipe-back component's set-up (com.bytedance.slidebackcomponent.c): keeps the
// app's activity source.
package com.bytedance.slidebackcomponent;

public class c {
    private static a_2 activitySource;

    public static void a(a_2 source) {
        activitySource = source;
    }
}
