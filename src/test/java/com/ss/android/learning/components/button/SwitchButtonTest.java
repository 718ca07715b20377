package com.ss.android.learning.components.button;

import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SwitchButtonTest {

    @Test
    public void aTapIsAskedFirstAndARefusalKeepsTheStateWhileCodeSetsItSilently() {
        final List<Boolean> asked = new ArrayList<>();
        final List<Boolean> changed = new ArrayList<>();
        final boolean[] allow = {false};
        SwitchButton button = new SwitchButton(RuntimeEnvironment.getApplication(), null);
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

        button.performClick();
        assertFalse(button.isChecked());
        assertTrue(changed.isEmpty());

        allow[0] = true;
        button.performClick();
        assertTrue(button.isChecked());
        assertEquals(2, asked.size());
        assertEquals(1, changed.size());

        button.setCheckedImmediatelyNoEvent(false);
        assertFalse(button.isChecked());
        assertEquals(2, asked.size());
        assertEquals(1, changed.size());
    }
}
