// Stand-in for the splash-ad SDK's ad-list response (com.ss.android.ad.splash.m).
package com.ss.android.ad.splash;

import org.json.JSONObject;

public class m {
    private final boolean success;
    private final JSONObject data;

    public m(a_2 builder) {
        success = builder.success;
        data = builder.data;
    }

    public static class a_2 {
        boolean success;
        JSONObject data;

        public a_2 a(boolean isSuccess) {
            success = isSuccess;
            return this;
        }

        public a_2 a(JSONObject json) {
            data = json;
            return this;
        }
    }
}
