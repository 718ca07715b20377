// Stand-in for the splash-ad SDK's weak handler (com.ss.android.ad.splash.utils.l): a main-thread
// Handler that passes each message to its owner while the owner is alive.
package com.ss.android.ad.splash.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class l extends Handler {
    private final WeakReference<a_2> owner;

    public l(a_2 owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        a_2 target = owner.get();
        if (target != null) {
            target.a(msg);
        }
    }

    public interface a_2 {
        void a(Message msg);
    }
}
