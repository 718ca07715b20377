// Stand-in for the video engine's event-log listener (obfuscated log.c): told that events wait in
// VideoEventManager.
package com.ss.ttvideoengine.log;

public interface c {
    void a();
}
