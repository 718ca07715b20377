/*
 * Dialog callbacks for a button click and a close, each given the View.
 */
package com.ss.android.learning.containers.audio.listeners;

import android.view.View;

public interface AudioDialogListener {
    void onClickButton(View view);

    void onClose(View view);
}
