/*
 * Stand-in for the vendor router's interceptor under its obfuscated name (com.bytedance.router.b.a,
 * renamed a_2 in this tree; not served): a(route) says whether it wants the route, a(context, route)
 * handles it and returns true when the route needs no activity start.
 */
package com.bytedance.router.b;

import android.content.Context;

import com.bytedance.router.b_2;

public interface a_2 {
    boolean a(b_2 route);

    boolean a(Context context, b_2 route);
}
