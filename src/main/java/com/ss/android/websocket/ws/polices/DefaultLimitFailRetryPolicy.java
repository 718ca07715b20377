/*
 * Wraps DefaultFailRetryPolicy, passing its intervals through for at most three tries and then
 * answering -1 until reset clears the count.
 */
package com.ss.android.websocket.ws.polices;

import android.content.Context;

import com.ss.android.websocket.ws.output.WSHandShakeState;

/**
 * The default retry policy, stopping after a limited number of tries until reset.
 */
public class DefaultLimitFailRetryPolicy implements FailRetryPolicy {
    private static final int MAX_TRIES = 3;

    private final DefaultFailRetryPolicy policy;
    private int tries;

    public DefaultLimitFailRetryPolicy(Context context) {
        policy = new DefaultFailRetryPolicy(context);
    }

    @Override
    public void reset() {
        tries = 0;
        policy.reset();
    }

    @Override
    public long getNextTryInterval(WSHandShakeState state) {
        // After three calls without a reset, a fourth failure in a row gets -1, which
        // WebSocketService takes as no further reopen; its onOpen calls reset.
        if (tries >= MAX_TRIES) {
            return -1;
        }
        tries++;
        return policy.getNextTryInterval(state);
    }
}
