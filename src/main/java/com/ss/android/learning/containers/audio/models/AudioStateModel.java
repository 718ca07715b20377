/*
 * Observable state code, starting at -1, and message, starting empty, for views to bind.
 */
package com.ss.android.learning.containers.audio.models;

import androidx.databinding.ObservableField;

public class AudioStateModel {
    public ObservableField<Integer> state = new ObservableField<>(-1);
    public ObservableField<String> message = new ObservableField<>("");
}
