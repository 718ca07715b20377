package com.bytedance.article.common.utility;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
        public static final int hours_ago = 2131820890;
        public static final int just_now = 2131820919;
        public static final int minutes_ago = 2131820940;
    }
}
