package com.ss.android.learning.common.player;

import com.ss.ttvideoengine.SourceConfig;

/**
 * The video player's settings handed to its engine: the source (video id) it was last given.
 */
public class PlayerConfig implements SourceConfig {
    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
