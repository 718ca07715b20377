/*
 * Lets a router ask whether a result can be opened, then launch it.
 */
package com.bytedance.flutterprogressiverouter.core;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    boolean canOpen(Context context, RouteResult result, Intent intent);
    void launch(Context context, RouteResult result, Intent intent);
}
