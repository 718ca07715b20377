/*
 * Checks SwitchButton's gated toggling and its widened touch area. In the first test a tap first
 * asks shouldCheckedChange with the target state, flips the switch only when that answers true,
 * and only then reports onCheckedChanged; setCheckedImmediatelyNoEvent changes the state without
 * asking or reporting. The second test puts the switch in a padded row, widens its touch area with
 * ViewUtils.expandTouchArea, and dispatches a touch beside the switch through the row.
 */
package com.ss.android.learning.components.button;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.learning.utils.ViewUtils;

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
        // A one-element array lets the anonymous listener read a value the test changes between
        // the taps.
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

        // Refused: the listener is asked once, with true as the target state, and no change is
        // reported.
        User.tap(button);
        assertFalse(button.isChecked());
        assertTrue(changed.isEmpty());

        allow[0] = true;
        User.tap(button);
        assertTrue(button.isChecked());
        // Two asks, one per tap, but only the allowed tap reported a change.
        assertEquals(2, asked.size());
        assertEquals(1, changed.size());

        // Setting the state from code bypasses both callbacks, so both counts stay as they were.
        button.setCheckedImmediatelyNoEvent(false);
        assertFalse(button.isChecked());
        assertEquals(2, asked.size());
        assertEquals(1, changed.size());
    }

    @Test
    public void theReminderRowGivesATapJustBesideTheSwitchToIt() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout row = new LinearLayout(screen);
        // The 100 px of right padding gives the row room to the right of the switch, where the
        // touch lands.
        row.setPadding(0, 0, 100, 0);
        TextView label = new TextView(screen);
        label.setText("更新提醒");
        row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        SwitchButton button = new SwitchButton(screen, null);
        row.addView(button);
        screen.setContentView(row);
        User.idle();
        // As the course screen widens its switch: most to the left, 40 px on the other sides.
        ViewUtils.expandTouchArea(button, 200, 40, 40, 40);

        // A finger 20 px to the right of the switch, within its row.
        float x = button.getRight() + 20, y = (button.getTop() + button.getBottom()) / 2f;
        // Both events share one down time, and the up comes 50 ms after the down, so the two make
        // a short tap.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        User.idle();
        // The row hands the touch to the widened switch, which turns on; no listener is set, so
        // nothing is asked first.
        assertTrue(button.isChecked());
    }
}
