/*
 * Keeps the observable flags and codes that a video player's controls bind to, and picks the play
 * or pause icon for them. The fields start as paused, controls shown, not fullscreen, not loading,
 * unmuted, with play state and error code 0. Each is an ObservableField, so setting one notifies
 * the views bound to it. getPlayIcon reads only its arguments, not these fields, so callers pass
 * in the current fullscreen flag and play state.
 */
package com.ss.android.learning.containers.video.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;

public class PlaybackControlState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ObservableField<Boolean> isPlaying = new ObservableField<>(false);
    public ObservableField<Boolean> controlsVisible = new ObservableField<>(true);
    public ObservableField<Integer> playState = new ObservableField<>(0);
    public ObservableField<Boolean> isFullscreen = new ObservableField<>(false);
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public ObservableField<Boolean> isMuted = new ObservableField<>(false);
    public ObservableField<Integer> errorCode = new ObservableField<>(0);

    public Drawable getPlayIcon(boolean fullscreen, int playState) {
        // When a Robust patch is installed for this method, the call goes to the patch with the
        // boolean carried as a byte, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(fullscreen ? (byte) 1 : (byte) 0), playState}, this, changeQuickRedirect, false, 5013, new Class[]{boolean.class, int.class}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(fullscreen ? (byte) 1 : (byte) 0), playState}, this, changeQuickRedirect, false, 5013, new Class[]{boolean.class, int.class}, Drawable.class);
        }
        // play state 1 means playing, so the pause icon is shown
        if (fullscreen){
            if (playState == 1){
                return LearningApplication.initVersionAndChannel().getResources().getDrawable(R.drawable.video_pause_fullscreen);
            }else {
                return LearningApplication.initVersionAndChannel().getResources().getDrawable(R.drawable.video_play_fullscreen);
            }
        }else {
            if (playState == 1){
                return LearningApplication.initVersionAndChannel().getResources().getDrawable(R.drawable.video_pause_image);
            }else {
                return LearningApplication.initVersionAndChannel().getResources().getDrawable(R.drawable.video_play_image);
            }
        }
    }
}
