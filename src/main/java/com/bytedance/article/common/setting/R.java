package com.bytedance.article.common.setting;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820631;
        private string() {
        }
    }
}
