package com.ss.android.websocket.ws.polices;

import com.ss.android.websocket.ws.output.WSHandShakeState;

/**
 * When to try opening a failed channel again.
 */
public interface FailRetryPolicy {
    void reset();

    /** Milliseconds until the next try, or a negative value for no more tries. */
    long getNextTryInterval(WSHandShakeState state);
}
