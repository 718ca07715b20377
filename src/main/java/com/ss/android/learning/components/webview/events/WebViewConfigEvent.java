/*
 * Holds web view settings: a play-bar bottom offset that starts at PLAY_BAR_OFFSET_NONE, and a
 * full-screen flag.
 */
package com.ss.android.learning.components.webview.events;

public class WebViewConfigEvent {

    public static final int PLAY_BAR_OFFSET_NONE = 0;

    private Integer playBarBottomOffset = 0;

    private Boolean isFullScreen = null;

    public void setPlayBarBottomOffset(int offset){
        this.playBarBottomOffset = offset;
    }

    public int getPlayBarBottomOffset(){
        return this.playBarBottomOffset;
    }

    public void setIsFullScreen(boolean isFullScreen){
        this.isFullScreen = isFullScreen;
    }

    /**
     * Returns null until setIsFullScreen is called, so callers can tell an unset flag from false.
     */
    public Boolean getIsFullScreen(){
        return this.isFullScreen;
    }

}
