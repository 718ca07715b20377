/*
 * Groups observable download flags and counters for layout binding; each starts at false or 0, so
 * a binding reads no null before the first update.
 */
package com.ss.android.learning.containers.subscribe.viewModel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class DownloadState extends BaseObservable {
    public ObservableField<Boolean> downloading = new ObservableField<>(false);
    public ObservableField<Boolean> completed = new ObservableField<>(false);

    public ObservableField<Integer> progress = new ObservableField<>(0);

    public ObservableField<Integer> total = new ObservableField<>(0);
}
