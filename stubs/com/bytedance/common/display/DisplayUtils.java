/*
 * Stand-in for the vendor display utility (com.bytedance.common.display.DisplayUtils, not served):
 * getSize(display, out) writes the display size into out.
 */
package com.bytedance.common.display;

import android.graphics.Point;
import android.view.Display;

public class DisplayUtils {
    public static void getSize(Display display, Point out) {
        display.getSize(out);
    }
}
