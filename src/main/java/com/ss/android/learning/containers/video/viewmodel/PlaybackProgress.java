/*
 * Turns raw player position, duration and buffered values into the observable strings and progress
 * numbers that a seek bar binds to. setDuration stores the total and its formatted text.
 * setCurrentPosition stores the position, formats it and scales it against the stored duration
 * through calculatePercent. The percent is recomputed only in setCurrentPosition, so a new
 * duration or max shows up at the next position call.
 */
package com.ss.android.learning.containers.video.viewmodel;

import androidx.databinding.ObservableField;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.TimeFormatUtils;

/**
 * Holds playback position and duration as ints and exposes observable text and progress fields for
 * data binding. Positions and durations are in milliseconds, as the players report them.
 */
public class PlaybackProgress {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "a";

    private int currentPosition;
    private int duration;

    public ObservableField<Integer> progressPercent = new ObservableField<>(0);
    public ObservableField<String> currentTimeText = new ObservableField<>("00:00");
    public ObservableField<String> durationText = new ObservableField<>("00:00");
    public ObservableField<Integer> secondaryProgress = new ObservableField<>(0);

    /**
     * Upper end of the progress scale. The default of 10000 splits the bar into steps of a
     * hundredth of a percent.
     */
    private int maxProgress = 10000;

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setCurrentPosition(final int currentPosition) {
        if (PatchProxy.isSupport(new Object[]{currentPosition}, this, changeQuickRedirect, false, 5010, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentPosition}, this, changeQuickRedirect, false, 5010, new Class[]{int.class}, Void.TYPE);
            return;
        }
        this.currentPosition = currentPosition;
        currentTimeText.set(TimeFormatUtils.formatDuration(currentPosition, true));
        // The percent uses whatever duration is stored now. Before any setDuration that value is
        // 0, so the percent stays 0.
        progressPercent.set(calculatePercent(currentPosition, duration, getMaxProgress()));
    }

    public void setDuration(final int duration) {
        if (PatchProxy.isSupport(new Object[]{duration}, this, changeQuickRedirect, false, 5011, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{duration}, this, changeQuickRedirect, false, 5011, new Class[]{int.class}, Void.TYPE);
            return;
        }
        this.duration = duration;
        durationText.set(TimeFormatUtils.formatDuration(duration, true));
    }

    public void setSecondaryProgress(final int secondaryProgress) {
        if (PatchProxy.isSupport(new Object[]{secondaryProgress}, this, changeQuickRedirect, false, 5012, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{secondaryProgress}, this, changeQuickRedirect, false, 5012, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Unlike the current position, the buffered value is stored as given, with no scaling to
        // maxProgress.
        this.secondaryProgress.set(secondaryProgress);
    }

    public int getDuration() {
        return duration;
    }

    // Scales part/total onto the range 0..maxProgress; 0 when total is unknown.
    public static int calculatePercent(long part, long total, int maxProgress) {
        if (total > 0) {
            // Multiplying by 1.0 forces floating-point division. With ints, 30000 of 120000 would
            // give 0, but here it gives 0.25 times 10000, which is 2500. The cast truncates toward
            // zero, and a part larger than total gives a value above maxProgress.
            return (int) ((1.0 * part / total) * maxProgress);
        }

        return 0;
    }
}
