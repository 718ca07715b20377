/*
 * Requests and gives up full audio focus for music playback on behalf of a caller's focus-change
 * listener. Both public methods get the audio service from the object returned by
 * LearningApplication.initVersionAndChannel() and choose the focus API by platform level. On API
 * 26 and later they go through an AudioFocusRequest built by buildFocusRequest. Below that they
 * use the older listener-based calls. The result of each request or abandon call is discarded, so
 * the caller learns about a grant, loss or delay only through the listener.
 */
package com.ss.android.learning.utils;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;

public class AudioFocusUtils {
    public static ChangeQuickRedirect redirector;

    public static void requestFocus(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        // When a patch redirector claims this method, PatchProxy runs the patch instead and the
        // body below is skipped; the same guard opens most methods in these files.
        if (PatchProxy.isSupport(new Object[]{onAudioFocusChangeListener}, null, redirector, true, 8378, new Class[]{AudioManager.OnAudioFocusChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onAudioFocusChangeListener}, null, redirector, true, 8378, new Class[]{AudioManager.OnAudioFocusChangeListener.class}, Void.TYPE);
            return;
        }
        AudioManager audioManager = (AudioManager) LearningApplication.initVersionAndChannel().getSystemService("audio");
        // The builder API exists only from API 26, which is why buildFocusRequest is reached only
        // inside this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(buildFocusRequest(onAudioFocusChangeListener));
        } else {
            // On older platforms focus is tied to the music stream, and the listener itself
            // identifies the request.
            audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public static void abandonFocus(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        if (PatchProxy.isSupport(new Object[]{onAudioFocusChangeListener}, null, redirector, true, 8379, new Class[]{AudioManager.OnAudioFocusChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onAudioFocusChangeListener}, null, redirector, true, 8379, new Class[]{AudioManager.OnAudioFocusChangeListener.class}, Void.TYPE);
            return;
        }
        AudioManager audioManager = (AudioManager) LearningApplication.initVersionAndChannel().getSystemService("audio");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A new request is built here rather than reusing the one made in requestFocus; both
            // carry the same listener.
            audioManager.abandonAudioFocusRequest(buildFocusRequest(onAudioFocusChangeListener));
        } else {
            // The pre-26 release is keyed by the listener, so callers must pass the same listener
            // instance they used in requestFocus.
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    /**
     * Describes the request as media usage with music content and full gain, and routes focus
     * changes to the given listener.
     */
    @TargetApi(26)
    private static AudioFocusRequest buildFocusRequest(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        if (PatchProxy.isSupport(new Object[]{onAudioFocusChangeListener}, null, redirector, true, 8380, new Class[]{AudioManager.OnAudioFocusChangeListener.class}, AudioFocusRequest.class)) {
            return (AudioFocusRequest) PatchProxy.accessDispatch(new Object[]{onAudioFocusChangeListener}, null, redirector, true, 8380, new Class[]{AudioManager.OnAudioFocusChangeListener.class}, AudioFocusRequest.class);
        }
        // Delayed gain is accepted, so the system may grant focus later through the listener.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(onAudioFocusChangeListener).build();
    }
}
