/*
 * Declares what callers can ask of a video player view. They can show a course item and choose
 * whether it plays at once, control playback and seeking, and set display modes and volume. They
 * can also read the surface holder and the buffered and current positions.
 */
package com.ss.android.learning.containers.video.views;

import android.view.SurfaceHolder;

import com.ss.android.learning.containers.video.callbacks.VideoControlListener;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

public interface VideoPlayerView {
    void showCourseItem(final CourseItemInfoEntity item, boolean immediatePlay);
    void setPlaybackListener(VideoControlListener callback);

    void play();
    void pause();
    void seekTo(int progress);

    SurfaceHolder getSurfaceHolder();

    void setViewMode(int viewMode);
    void setLocked(boolean locked);
    void setMuted(boolean muted);
    void setFullscreen(boolean isFullscreen);
    void setControlsVisible(boolean visible);
    void setPlayState(int playState);
    void setVolume(int volume);

    int getBufferedPosition();
    int getCurrentPosition();
}
