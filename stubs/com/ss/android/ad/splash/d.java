// Stand-in for the splash-ad SDK's event listener (com.ss.android.ad.splash.d).
package com.ss.android.ad.splash;

import org.json.JSONObject;

public interface d {
    void a(String label, String tag, long adId, long ts, JSONObject extra);
}
