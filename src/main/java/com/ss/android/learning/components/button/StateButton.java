/*
 * A button shown at 60% opacity while it is pressed or disabled and at full opacity otherwise, set
 * again each time its drawable state changes.
 */
package com.ss.android.learning.components.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 按压时变浅的按钮
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() || !isEnabled() ? 0.6f : 1f);
    }
}
