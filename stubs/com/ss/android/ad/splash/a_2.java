// Stand-in for the splash-ad SDK's app config (com.ss.android.ad.splash.a_2): version and channel.
package com.ss.android.ad.splash;

public class a_2 {
    private final String version;
    private final String channel;

    public a_2(a_3 builder) {
        version = builder.version;
        channel = builder.channel;
    }

    public static class a_3 {
        String version;
        String channel;

        public a_3 a(String versionCode) {
            version = versionCode;
            return this;
        }

        public a_3 b(String appChannel) {
            channel = appChannel;
            return this;
        }
    }
}
