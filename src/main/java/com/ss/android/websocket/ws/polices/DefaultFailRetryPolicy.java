/*
 * Computes reconnect delays in milliseconds with exponential backoff: the first delay is random,
 * each later one is doubled up to two minutes, and the result is -1 when no network is available.
 * reset clears the backoff so the next call starts again from a random delay.
 */
package com.ss.android.websocket.ws.polices;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ss.android.websocket.ws.output.WSHandShakeState;

public class DefaultFailRetryPolicy implements FailRetryPolicy {

    private static final long INIT_RETRY_INTERVAL = 5 * 1000;
    private static final long MAX_RETRY_INTERVAL = 2 * 60 * 1000;
    private long mRetryInterval = -1l;
    private final Context mAppContext;

    public DefaultFailRetryPolicy(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void reset() {
        mRetryInterval = -1l;
    }


    @Override
    public long getNextTryInterval(WSHandShakeState state) {
        // While offline the method returns -1 and leaves mRetryInterval unchanged, so the backoff
        // resumes where it stopped once the network returns.
        long interval = -1l;
        if (isNetworkAvailable(mAppContext)) {
            if (mRetryInterval == -1l) {
                mRetryInterval = getRandomInterval();
            } else {
                // For example, a first delay of 3000 grows to 6000, 12000, 24000, 48000 and 96000;
                // the next doubling gives 192000, which is capped to 120000.
                mRetryInterval *= 2;
                if (mRetryInterval > MAX_RETRY_INTERVAL) {
                    mRetryInterval = MAX_RETRY_INTERVAL;
                }
            }
            interval = mRetryInterval;
        }
        return interval;
    }

    private long getRandomInterval() {
        // Math.random is in [0, 1), so the first delay falls in [500, 5000) ms.
        return (long) (Math.random() * (INIT_RETRY_INTERVAL - 500) + 500);
    }

    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }
}
