/*
 * Callbacks that a video screen's controls report to: back and play taps, seek bar start and
 * change events, a chosen share type, and taps on the learn, digg, collect, more, share, course
 * card and comment views.
 */
package com.ss.android.learning.containers.video.callbacks;

import android.view.View;
import android.widget.SeekBar;

import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;

public interface VideoControlListener {
    void onBackClick();

    void onProgressStart(SeekBar seekBar);

    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    void onShareTypeSelected(IAction.ShareType shareType);

    void onPlayClick();

    void onLearnClick(View view);

    void onDiggClick(View view);

    void onCollectClick(View view);

    void onMoreClick(View view);

    void onShareClick(View view);

    void onCourseCardClick(View view);

    void onCommentClick(View view);
}
