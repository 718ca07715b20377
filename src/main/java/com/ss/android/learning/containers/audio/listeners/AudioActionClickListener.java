/*
 * Four click callbacks, each given the clicked View, told apart only by order.
 */
package com.ss.android.learning.containers.audio.listeners;

import android.view.View;

public interface AudioActionClickListener {
    void onFirstClick(View view);

    void onSecondClick(View view);

    void onThirdClick(View view);

    void onFourthClick(View view);
}
