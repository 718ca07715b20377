// Stand-in for the swipe-back component's activity source (com.bytedance.slidebackcomponent.a_2),
// which the app implements: the activity under the top one, and whether one is on top.
package com.bytedance.slidebackcomponent;

import android.app.Activity;

public interface a_2 {
    Activity a();

    boolean a(Activity activity);
}
