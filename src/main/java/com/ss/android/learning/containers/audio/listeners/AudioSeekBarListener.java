/*
 * Has the same three callbacks as Android's SeekBar.OnSeekBarChangeListener, without extending it.
 */
package com.ss.android.learning.containers.audio.listeners;

import android.widget.SeekBar;

public interface AudioSeekBarListener {
    void onStartTrackingTouch(SeekBar seekBar);

    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    void onStopTrackingTouch(SeekBar seekBar);
}
