/*
 * The outer interface only holds the nested PlaybackListener, whose callbacks report completion,
 * track switches (entity may be null), preparation and int state codes.
 */
package com.ss.android.learning.containers.audio.listeners;

import androidx.annotation.Nullable;

import com.ss.android.learning.models.audio.IAudioEntity;

public interface AudioPlaybackListeners {
    interface PlaybackListener {
        void onComplete(IAudioEntity entity, String audioScenes);

        void onSwitchLast(@Nullable IAudioEntity entity);

        void onSwitchNext(@Nullable IAudioEntity entity);

        void onPrepared();

        void onLoadStateChanged(int loadState);

        void onPlaybackStateChanged(int playbackState, IAudioEntity entity);
    }
}
