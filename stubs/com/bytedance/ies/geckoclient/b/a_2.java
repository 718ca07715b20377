// Stand-in for the offline-package client's package record (com.bytedance.ies.geckoclient.b.a_2):
// version (a) and channel (b).
package com.bytedance.ies.geckoclient.b;

public class a_2 {
    protected String channel;
    protected int version;

    public int a() {
        return version;
    }

    public String b() {
        return channel;
    }
}
