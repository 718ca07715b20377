/*
 * Wraps one Android KeyEvent, which the constructor stores and the getter returns unchanged.
 */
package com.ss.android.learning.common.events;

import android.view.KeyEvent;

public class KeyEventWrapper {
    private KeyEvent keyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.keyEvent = keyEvent;
    }

    public KeyEvent getKeyEvent() {
        return keyEvent;
    }
}
