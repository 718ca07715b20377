/*
 * Collects the resources owned by one component (Rx disposables, handlers and threads) so they can
 * be released together. release() marks the holder disposed, disposes every disposable, clears
 * each handler's queue and stops each thread. It then calls reset(), which leaves empty lists and
 * a cleared flag, so the holder can be reused after a release. Handlers and threads reach their
 * lists through the protected fields.
 */
package com.ss.android.learning.utils;

import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ResourceHolder {
    public static ChangeQuickRedirect redirector;
    /**
     * Filled by addDisposable and emptied only by reset(); disposeAll disposes each entry in
     * order.
     */
    protected List<Disposable> disposables = new ArrayList();
    /**
     * True only while release() runs; reset() clears it at the end.
     */
    protected boolean disposed = false;
    protected List<Handler> handlers = new ArrayList();
    protected List<Thread> threads = new ArrayList();

    public ResourceHolder() {
    }

    public void addDisposable(Disposable disposable) {
        if (PatchProxy.isSupport(new Object[]{disposable}, this, redirector, false, 8381, new Class[]{Disposable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{disposable}, this, redirector, false, 8381, new Class[]{Disposable.class}, Void.TYPE);
        } else {
            this.disposables.add(disposable);
        }
    }

    public void removeDisposable(Disposable disposable) {
        if (PatchProxy.isSupport(new Object[]{disposable}, this, redirector, false, 8384, new Class[]{Disposable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{disposable}, this, redirector, false, 8384, new Class[]{Disposable.class}, Void.TYPE);
        } else if (!this.disposed) {
            this.disposables.remove(disposable);
        }
    }

    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, 8387, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, 8387, new Class[0], Void.TYPE);
            return;
        }
        // Set before disposal so that removeDisposable calls made during it are ignored.
        this.disposed = true;
        disposeAll();
        cancelHandlers();
        interruptThreads();
        // Replaces the lists instead of clearing them, which drops every reference to the released
        // resources and re-enables removals.
        reset();
    }

    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, 8388, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, 8388, new Class[0], Void.TYPE);
            return;
        }
        this.disposed = false;
        this.disposables = new ArrayList();
        this.handlers = new ArrayList();
        this.threads = new ArrayList();
    }

    public void cancelHandlers() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, 8389, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, 8389, new Class[0], Void.TYPE);
            return;
        }
        for (Handler handler : this.handlers) {
            // A null token removes every pending callback and message on that handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void interruptThreads() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, 8390, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, 8390, new Class[0], Void.TYPE);
            return;
        }
        for (Thread thread : this.threads) {
            // Threads that are also Disposable are stopped through dispose(). Plain threads only
            // get their interrupt flag set, which their own code must check.
            if (thread instanceof Disposable) {
                ((Disposable) thread).dispose();
            } else {
                thread.interrupt();
            }
        }
    }

    public void disposeAll() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, 8391, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, 8391, new Class[0], Void.TYPE);
            return;
        }
        for (Disposable disposable : this.disposables) {
            disposable.dispose();
        }
    }
}
