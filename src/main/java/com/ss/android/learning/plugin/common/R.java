package com.ss.android.learning.plugin.common;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820631;
        public static final int hours_ago = 2131820890;
        public static final int just_now = 2131820919;
        public static final int minutes_ago = 2131820940;
    }

    public static final class layout {
        private layout() {
        }

        public static final int network_ttnet_inner_debug_activity = 2131493097;
    }

    public static final class id {
        private id() {
        }

        public static final int log_switcher = 2131231204;
        public static final int x86_support = 2131231618;
    }
}
