// Stand-in for the video engine's listener (com.ss.ttvideoengine, not available), with the callbacks under
// the obfuscated names the app implements. l is the same listener under its obfuscated name.
package com.ss.ttvideoengine;

public interface PlayerStateListener {
    /** playback state changed: 0 stopped, 1 playing, 2 paused, 3 error */
    void a(i engine, int playbackState);

    /** load state changed: 1 playable, 2 stalled, 3 error */
    void b(i engine, int loadState);

    /** video size changed */
    void a(i engine, int width, int height);

    /** first frame shown after start */
    void a(i engine);

    /** prepared */
    void b(i engine);

    /** preparing a new source */
    void c(i engine);

    /** completion */
    void d(i engine);

    /** buffering progress in percent */
    void d(i engine, int percent);

    /** playback info the player reported (MediaPlayer's info code) */
    void c(i engine, int info);

    /** the source's status is not playable (status code) */
    void b(int status);

    void a(com.ss.ttvideoengine.h.b error);
}
