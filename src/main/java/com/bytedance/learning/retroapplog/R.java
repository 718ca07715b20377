package com.bytedance.learning.retroapplog;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820631;

        private string() {
        }
    }
}
