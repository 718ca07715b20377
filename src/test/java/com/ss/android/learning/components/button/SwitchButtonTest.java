package com.ss.android.learning.components.button;

import android.app.Activity;
import android.widget.CompoundButton;

import host.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The switch the course screen's update reminder uses: a tap is asked first, a refusal keeps the state. */
@RunWith(RobolectricTestRunner.class)
public class SwitchButtonTest {

    @Test
    public void aTapIsAskedFirstAndARefusalKeepsTheStateWhileCodeSetsItSilently() {
        final List<Boolean> asked = new ArrayList<>();
        final List<Boolean> changed = new ArrayList<>();
        final boolean[] allow = {false};
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchButton button = new SwitchButton(screen, null);
        screen.setContentView(button);
        User.idle();
        button.setOnCheckStateChangeListener(new SwitchButton.OnCheckStateChangeListener() {
            @Override
            public boolean shouldCheckedChange(SwitchButton buttonView, boolean isChecked) {
                asked.add(isChecked);
                return allow[0];
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changed.add(isChecked);
            }
        });

        User.tap(button);
        assertFalse(button.isChecked());
        assertTrue(changed.isEmpty());

        allow[0] = true;
        User.tap(button);
        assertTrue(button.isChecked());
        assertEquals(2, asked.size());
        assertEquals(1, changed.size());

        button.setCheckedImmediatelyNoEvent(false);
        assertFalse(button.isChecked());
        assertEquals(2, asked.size());
        assertEquals(1, changed.size());
    }
}
