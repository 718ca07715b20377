/*
 * Holds one audio entity; the field stays null until setAudioEntity is called.
 */
package com.ss.android.learning.common.events;

import com.ss.android.learning.models.audio.IAudioEntity;

public class AudioEntityHolder {
    private IAudioEntity audioEntity;

    public void setAudioEntity(IAudioEntity audioEntity) {
        this.audioEntity = audioEntity;
    }
}
