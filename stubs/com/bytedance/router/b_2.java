/*
 * Stand-in for the vendor router's route request under its obfuscated name (com.bytedance.router.b,
 * renamed b_2 in this tree; not served), handed to interceptors: b() is the route's host (the first
 * part after "//" or "scheme://"), h() the Intent with the extras collected so far.
 */
package com.bytedance.router;

import android.content.Intent;
import android.net.Uri;

public class b_2 {
    private final String url;
    private final Intent intent;

    b_2(String url, Intent intent) {
        this.url = url;
        this.intent = intent;
    }

    public String b() {
        String key = h.key(url);
        return Uri.parse(key.startsWith("//") ? "route:" + key : key).getHost();
    }

    public Intent h() {
        return intent;
    }
}
