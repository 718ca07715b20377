package com.ss.android.learning.containers.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.ss.android.learning.AppStart;
import com.ss.android.learning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** MainActivity shows its tab bar and the recommend feed from the stand-in server; tabs switch,
 * a red dot never lights on the tab in view and entering a tab clears it, and back keeps the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void recommendFeedTabsAndBack() throws Exception {
        AppStart.startBackend();
        AppStart.pointAppAtBackend(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        for (int i = 0; i < 200 && !(shows(root, "人文历史") && shows(root, "为你推荐")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(shows(root, "人文历史"));
        assertTrue(shows(root, "为你推荐"));

        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        main.findViewById(R.id.found_button).performClick();
        assertEquals("discovery", tabHost.getCurrentTabTag());

        main.setTabRedDot("discovery", true);
        main.setTabRedDot("purchased", true);
        assertFalse(main.tabAdapter.getTab("discovery").getModel().selected.get());
        assertTrue(main.tabAdapter.getTab("purchased").getModel().selected.get());
        main.findViewById(R.id.buy_button).performClick();
        assertEquals("purchased", tabHost.getCurrentTabTag());
        assertFalse(main.tabAdapter.getTab("purchased").getModel().selected.get());

        main.onBackPressed();
        assertFalse(main.isFinishing());
    }
}
