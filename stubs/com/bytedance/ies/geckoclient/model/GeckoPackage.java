// Stand-in for the offline-package client's package (com.bytedance.ies.geckoclient.model.GeckoPackage):
// a channel, its version and its directory under the package root.
package com.bytedance.ies.geckoclient.model;

import com.bytedance.ies.geckoclient.b.a_2;

public class GeckoPackage extends a_2 {
    public GeckoPackage(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public int getVersion() {
        return version;
    }

    public String getPath() {
        return channel;
    }
}
