// Stand-in for the offline-package client (com.bytedance.ies.geckoclient.GeckoClient). No package
// is on the device and the package server is not here: the client knows the channels the app
// names but holds no package of any, and an update check fails, so the web container loads its
// pages from the network.
package com.bytedance.ies.geckoclient;

import android.content.Context;
import android.util.Log;

import com.bytedance.ies.geckoclient.model.GeckoPackage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeckoClient {
    private final String rootDir;
    private final String accessKey;
    private final GeckoListener listener;
    private final List<GeckoPackage> channels;

    private GeckoClient(Builder builder) {
        rootDir = builder.rootDir;
        accessKey = builder.accessKey;
        listener = builder.listener;
        channels = new ArrayList<>(builder.channels);
    }

    public static void init(Context context, String appId, String appVersion, String deviceId) {
        Log.i("GeckoClient", "init app " + appId + " " + appVersion);
    }

    public static Builder builder(Context context, String rootDir, String accessKey) {
        return new Builder(rootDir, accessKey);
    }

    public void checkUpdate(String... channelNames) {
        if (listener != null) {
            listener.onCheckUpdateFailed(new IOException("no package server for " + accessKey));
        }
    }

    /** The package of the channel on the device, or null. */
    public GeckoPackage getPackage(String channel) {
        return null;
    }

    /** The packages on the device. */
    public List<GeckoPackage> getPackages() {
        return new ArrayList<>();
    }

    public static class Builder {
        private final String rootDir;
        private final String accessKey;
        private GeckoListener listener;
        private final List<GeckoPackage> channels = new ArrayList<>();

        Builder(String rootDir, String accessKey) {
            this.rootDir = rootDir;
            this.accessKey = accessKey;
        }

        public Builder listener(GeckoListener geckoListener) {
            listener = geckoListener;
            return this;
        }

        public Builder addPackage(GeckoPackage geckoPackage) {
            channels.add(geckoPackage);
            return this;
        }

        public GeckoClient build() {
            return new GeckoClient(this);
        }
    }
}
