/*
 * Stand-in for the vendor file logger's configuration under an obfuscated name
 * (com.ss.android.agilelogger.b, renamed b_2 in this tree; not served): built by a_2 (builder) from a
 * context; h() is the log directory (files/alog), d(bytes) the size a log file may reach before the
 * oldest half of its lines is dropped.
 */
package com.ss.android.agilelogger;

import android.content.Context;

import java.io.File;

public class b_2 {
    private final String dir;
    private int maxSize = 2 * 1024 * 1024;

    b_2(String dir) {
        this.dir = dir;
    }

    public static class a_2 {
        private final Context context;

        public a_2(Context context) {
            this.context = context.getApplicationContext();
        }

        public b_2 a() {
            return new b_2(new File(context.getFilesDir(), "alog").getAbsolutePath());
        }
    }

    public String h() {
        return dir;
    }

    public void d(int bytes) {
        maxSize = bytes;
    }

    int maxSize() {
        return maxSize;
    }
}
