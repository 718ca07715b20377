/*
 * Wraps an Android Handler so that queued work does not hold its runnable or message callback
 * through the message queue. Each posted Runnable is wrapped in a WeakTask that holds only weak
 * references. A TaskNode linked from the head node keeps the runnable strongly reachable for as
 * long as this WeakHandler is. When the WeakTask runs, it unlinks its node and then runs the
 * runnable if it still exists. Messages go through CallbackHandler, which reaches the callback
 * only by weak reference, while the callback field here keeps that callback alive. All nodes of
 * one WeakHandler share one ReentrantLock, so list changes made from different threads are
 * serialized.
 */
package com.ss.android.learning.utils;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHandler {
    public static ChangeQuickRedirect redirector;
    /**
     * Shared by the head node and every node created in wrap.
     */
    private Lock lock;
    /**
     * Sentinel node with no task; pending nodes chain off its prev link.
     */
    final TaskNode head;
    private final CallbackHandler handler;
    /**
     * Strong reference that keeps the callback alive while CallbackHandler holds only a weak one.
     */
    private final Handler.Callback callback;

    /**
     * This is the Runnable actually placed in the Handler queue. It holds neither the task nor its
     * node strongly, so a queued message alone does not keep them alive.
     */
    static class WeakTask implements Runnable {
        public static ChangeQuickRedirect redirector;
        private final WeakReference<Runnable> taskRef;
        private final WeakReference<TaskNode> nodeRef;

        WeakTask(WeakReference<Runnable> taskRef, WeakReference<TaskNode> nodeRef) {
            this.taskRef = taskRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, redirector, false, 8764, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, redirector, false, 8764, new Class[0], Void.TYPE);
                return;
            }
            // Both references are read into locals first. Once unlinked, the node is no longer
            // reachable from head, and the local keeps the runnable alive for the call below.
            Runnable runnable = this.taskRef.get();
            TaskNode node = this.nodeRef.get();
            // The node is unlinked before the runnable runs, so a runnable that posts again is
            // inserted into a list that no longer holds this node.
            if (node != null) {
                node.unlink();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Node of a doubly linked list rooted at WeakHandler.head; the task field is the strong
     * reference that keeps a posted runnable alive.
     */
    static class TaskNode {
        public static ChangeQuickRedirect redirector;
        @Nullable
        TaskNode prev;
        @Nullable
        TaskNode next;
        @NonNull
        final Runnable task;
        @NonNull
        Lock lock;
        @NonNull
        final WeakTask runner;

        /**
         * Splices this node out by joining its neighbours under the shared lock, clears its own
         * links and returns its WeakTask.
         */
        public WeakTask unlink() {
            if (PatchProxy.isSupport(new Object[0], this, redirector, false, 8760, new Class[0], WeakTask.class)) {
                return (WeakTask) PatchProxy.accessDispatch(new Object[0], this, redirector, false, 8760, new Class[0], WeakTask.class);
            }
            this.lock.lock();
            try {
                if (this.next != null) {
                    this.next.prev = this.prev;
                }
                if (this.prev != null) {
                    this.prev.next = this.next;
                }
                this.next = null;
                this.prev = null;
            } finally {
                this.lock.unlock();
            }
            return this.runner;
        }

        /**
         * Links taskNode in immediately before this node, taking over this node's prev slot.
         * Called on head, so the newest node sits at head.prev. Example: after posting r1 and then
         * r2, the chain is r1 ↔ r2 ↔ head.
         */
        public void insertAfter(@NonNull TaskNode taskNode) {
            if (PatchProxy.isSupport(new Object[]{taskNode}, this, redirector, false, 8761, new Class[]{TaskNode.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{taskNode}, this, redirector, false, 8761, new Class[]{TaskNode.class}, Void.TYPE);
                return;
            }
            this.lock.lock();
            try {
                if (this.prev != null) {
                    this.prev.next = taskNode;
                }
                taskNode.prev = this.prev;
                this.prev = taskNode;
                taskNode.next = this;
            } finally {
                this.lock.unlock();
            }
        }

        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.task = runnable;
            this.lock = lock;
            // The WeakTask refers back to this node only weakly, so the queue never keeps the node
            // alive.
            this.runner = new WeakTask(new WeakReference(runnable), new WeakReference(this));
        }
    }

    private static class CallbackHandler extends Handler {
        public static ChangeQuickRedirect redirector;
        private final WeakReference<Handler.Callback> callbackRef;

        /**
         * Without a callback, every message that reaches handleMessage is dropped.
         */
        CallbackHandler() {
            this.callbackRef = null;
        }

        CallbackHandler(WeakReference<Handler.Callback> weakReference) {
            this.callbackRef = weakReference;
        }

        /**
         * Messages are delivered only while the callback is still reachable; once it is collected
         * they are dropped.
         */
        @Override
        public void handleMessage(@NonNull Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, redirector, false, 8763, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, redirector, false, 8763, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            if (this.callbackRef == null) {
                return;
            }
            Handler.Callback callback = this.callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(message);
        }
    }

    public WeakHandler(@Nullable Handler.Callback callback) {
        this.lock = new ReentrantLock();
        this.head = new TaskNode(this.lock, null);
        this.callback = callback;
        // Handler's no-Looper constructor binds to the calling thread's Looper, so this must be
        // constructed on a thread that has one.
        this.handler = new CallbackHandler(new WeakReference(callback));
    }

    public final boolean post(@NonNull Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, redirector, false, 8739, new Class[]{Runnable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{runnable}, this, redirector, false, 8739, new Class[]{Runnable.class}, Boolean.TYPE)).booleanValue();
        }
        // Posts the WeakTask wrapper created by wrap, not the runnable itself.
        return this.handler.post(wrap(runnable));
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{runnable, new Long(delayMillis)}, this, redirector, false, 8742, new Class[]{Runnable.class, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{runnable, new Long(delayMillis)}, this, redirector, false, 8742, new Class[]{Runnable.class, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return this.handler.postDelayed(wrap(runnable), delayMillis);
    }

    public final boolean sendMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, redirector, false, 8746, new Class[]{Message.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, redirector, false, 8746, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
        }
        // Messages bypass the task list and are delivered through CallbackHandler to the callback
        // given at construction.
        return this.handler.sendMessage(message);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{new Integer(what), new Long(delayMillis)}, this, redirector, false, 8748, new Class[]{Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(what), new Long(delayMillis)}, this, redirector, false, 8748, new Class[]{Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return this.handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void removeMessages(int what) {
        if (PatchProxy.isSupport(new Object[]{new Integer(what)}, this, redirector, false, 8753, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(what)}, this, redirector, false, 8753, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.handler.removeMessages(what);
        }
    }

    public final void removeCallbacksAndMessages(Object token) {
        if (PatchProxy.isSupport(new Object[]{token}, this, redirector, false, 8755, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{token}, this, redirector, false, 8755, new Class[]{Object.class}, Void.TYPE);
        } else {
            // Clears the underlying queue; with a null token, every pending task and message is
            // removed.
            this.handler.removeCallbacksAndMessages(token);
        }
    }

    private WeakTask wrap(@NonNull Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, redirector, false, 8759, new Class[]{Runnable.class}, WeakTask.class)) {
            return (WeakTask) PatchProxy.accessDispatch(new Object[]{runnable}, this, redirector, false, 8759, new Class[]{Runnable.class}, WeakTask.class);
        }
        // A null runnable throws NullPointerException before anything is linked.
        if (runnable != null) {
            TaskNode taskNode = new TaskNode(this.lock, runnable);
            this.head.insertAfter(taskNode);
            return taskNode.runner;
        }
        throw new NullPointerException("Runnable can't be null");
    }

    /**
     * No callback is kept, so messages sent through this instance are dropped on delivery.
     */
    public WeakHandler() {
        this.lock = new ReentrantLock();
        this.head = new TaskNode(this.lock, null);
        this.callback = null;
        this.handler = new CallbackHandler();
    }
}
