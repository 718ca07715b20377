// Stand-in for the video engine's seek callback (obfuscated com.ss.ttvideoengine.h_2): told whether the
// seek was done.
package com.ss.ttvideoengine;

public interface h_2 {
    void a(boolean success);
}
