/*
 * Fifteen click callbacks, one per player control named by its method, each receiving the clicked
 * View; an implementer must provide all of them.
 */
package com.ss.android.learning.containers.audio.listeners;

import android.view.View;

public interface AudioControlClickListener {
    void onPlayToggle(View view);

    void onShare(View view);

    void onSwitchSpeed(View view);

    void onComment(View view);

    void onNext(View view);

    void onLast(View view);

    void onCancel(View view);

    void onFavorite(View view);

    void onCountDown(View view);

    void onDownload(View view);

    void onGoCourse(View view);
    void onGoArticle(View view);
    void onBack(View view);
    void onForward(View view);
    void onPickUp(View view);
}
