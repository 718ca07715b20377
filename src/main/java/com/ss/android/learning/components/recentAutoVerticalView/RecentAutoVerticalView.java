/*
 * A ViewFlipper that shows recent feed entries one text line at a time, fading to the next every
 * three seconds. setEntityList rebuilds every line from the given list and flips only when there
 * is more than one.
 */
package com.ss.android.learning.components.recentAutoVerticalView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ss.android.learning.models.index.entities.FeedRecentEntity;

import java.util.List;

/**
 * The "recently added" line of the home feed: one entry at a time, the next fading in every three
 * seconds.
 */
public class RecentAutoVerticalView extends ViewFlipper {

    public RecentAutoVerticalView(Context context) {
        this(context, null);
    }

    public RecentAutoVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setEntityList(List<FeedRecentEntity> entities) {
        // Stops and clears first so a new list fully replaces the old one; a null list leaves the
        // view empty and still.
        stopFlipping();
        removeAllViews();
        if (entities == null) {
            return;
        }
        for (FeedRecentEntity entity : entities) {
            TextView line = new TextView(getContext());
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            // The line shows the launch time, two spaces and then the title, or the title alone
            // when the time is null or empty.
            line.setText(TextUtils.isEmpty(entity.launchTime) ? entity.title : entity.launchTime + "  " + entity.title);
            addView(line);
        }
        // A single entry stays on screen without flipping.
        if (entities.size() > 1) {
            startFlipping();
        }
    }
}
