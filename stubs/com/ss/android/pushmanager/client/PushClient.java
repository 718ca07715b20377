// Stand-in for the push SDK's client (com.ss.android.pushmanager.client.PushClient): no push
// connection is open here, so there is nothing to close.
package com.ss.android.pushmanager.client;

import android.content.Context;
import android.util.Log;

public class PushClient {
    public static void onDestroy(Context context) {
        Log.i("PushClient", "destroy");
    }
}
