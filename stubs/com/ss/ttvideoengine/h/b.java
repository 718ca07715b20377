// Stand-in for the video engine's error (obfuscated com.ss.ttvideoengine.h.b): the player's error code and
// what it means.
package com.ss.ttvideoengine.h;

public class b {
    public final int code;
    public final int extra;
    public final String description;

    public b(int code, int extra, String description) {
        this.code = code;
        this.extra = extra;
        this.description = description;
    }

    @Override
    public String toString() {
        return "code:" + code + ", extra:" + extra + ", description:" + description;
    }
}
