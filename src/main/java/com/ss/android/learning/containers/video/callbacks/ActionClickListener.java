/*
 * Callbacks for a video item's action buttons, each handed the tapped view.
 */
package com.ss.android.learning.containers.video.callbacks;

import android.view.View;

public interface ActionClickListener {

    void onArticleClick(View view);
    void onLearnClick(View view);
    void onDiggClick(View view);
    void onMoreClick(View view);
    void onShareClick(View view);
}
