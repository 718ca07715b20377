/*
 * Models one playback speed option for a selectable list: the raw speed plus an observable label
 * and selected flag. create builds the label by formatting the speed and inserting it into a
 * localized template, showing 1.0 as the normal label instead of a number.
 */
package com.ss.android.learning.containers.audio.models;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;

public class PlaybackSpeedModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ObservableField<String> label = new ObservableField<>("");
    private float speed = 1.0f;
    /**
     * Resolved once when the class initializes, so the application object must be able to return
     * resources before this class is first used.
     */
    public static final String normalLabel = LearningApplication
            .initVersionAndChannel()
            .getResources()
            .getString(R.string.normal);

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public static String formatSpeed(float speed) {
        if (PatchProxy.isSupport(new Object[]{speed}, null,
                changeQuickRedirect, true, 2476, new Class[]{float.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{speed}, null,
                    changeQuickRedirect, true, 2476, new Class[]{float.class}, String.class);
        }
        // Whole values drop the decimal point: 2.0 gives "2", while 1.5 gives "1.5".
        if (speed % 1 == 0) {
            return String.valueOf((int) speed);
        }
        return String.valueOf(speed);
    }

    public static PlaybackSpeedModel create(Context c, float speed) {
        if (PatchProxy.isSupport(new Object[]{c, speed}, null,
                changeQuickRedirect, true, 2477, new Class[]{Context.class, float.class}, PlaybackSpeedModel.class)) {
            return (PlaybackSpeedModel) PatchProxy.accessDispatch(new Object[]{c, speed}, null,
                    changeQuickRedirect, true, 2477, new Class[]{Context.class, float.class}, PlaybackSpeedModel.class);
        }
        PlaybackSpeedModel m = new PlaybackSpeedModel();
        m.setSpeed(speed);
        String speedStr = normalLabel;
        // A null context returns the model with its speed set but its label still empty.
        if (null == c) {
            return m;
        }
        // Exact float comparison, so only 1.0 itself uses normalLabel; e.g. 0.75 becomes "0.75" in
        // the template.
        if (speed != 1.0f) {
            speedStr = formatSpeed(speed);
        }

        String label = String.format(c.getResources().getString(R.string.audio_detail_speed_list), speedStr);

        m.label.set(label);

        return m;
    }
}
