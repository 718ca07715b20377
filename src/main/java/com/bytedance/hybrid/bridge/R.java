package com.bytedance.hybrid.bridge;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int __bridge_tag__ = 2131230740;

        private id() {
        }
    }
}
