// Stand-in for the video engine's playback parameters (com.ss.ttm.player, not available): the speed the
// engine plays at.
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1f;

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getSpeed() {
        return speed;
    }
}
