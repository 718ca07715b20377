package com.ss.android.learning.containers.version.model;

import androidx.databinding.ObservableField;

/**
 * What the version screen shows: the installed version, the latest one and whether an update is
 * there.
 */
public class VersionInfoModel {
    public final ObservableField<String> version = new ObservableField<>();
    public final ObservableField<String> newVersion = new ObservableField<>();
    public final ObservableField<Boolean> newUpdate = new ObservableField<>(false);
}
