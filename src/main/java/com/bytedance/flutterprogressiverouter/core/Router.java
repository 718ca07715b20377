/*
 * match yields null for requests it cannot handle; open launches a matched result.
 */
package com.bytedance.flutterprogressiverouter.core;

import android.content.Context;

public interface Router {

    int getTypeId();

    RouteResult match(Context context, RouteRequest req);

    void open(Context context, RouteRequest req, RouteResult meta);

}
