// Stand-in for the APM SDK's frame-rate tracer (com.bytedance.apm.trace.fps.c): counts the frames
// Android's Choreographer draws between a() and b() and logs the rate under the tracer's name.
package com.bytedance.apm.trace.fps;

import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;

public class c implements Choreographer.FrameCallback {
    private final String name;
    private boolean running;
    private int frames;
    private long startMs;

    public c(String name) {
        this.name = name;
    }

    /** Starts counting; must be called on the main thread. */
    public void a() {
        if (running) {
            return;
        }
        running = true;
        frames = 0;
        startMs = SystemClock.uptimeMillis();
        Choreographer.getInstance().postFrameCallback(this);
    }

    /** Stops counting and logs the frames per second since a(). */
    public void b() {
        if (!running) {
            return;
        }
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
        long elapsed = SystemClock.uptimeMillis() - startMs;
        if (elapsed > 0) {
            Log.i("FpsTracer", name + " fps=" + frames * 1000f / elapsed);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (running) {
            frames++;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
