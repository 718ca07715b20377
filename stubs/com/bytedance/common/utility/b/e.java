/*
 * Stand-in for the vendor background task under its obfuscated name (com.bytedance.common.utility.b.e,
 * not served): a named Runnable; a() runs it on a shared background pool, static a(runnable) runs any
 * Runnable there.
 */
package com.bytedance.common.utility.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class e implements Runnable {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "task-" + COUNT.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private final String name;

    public e(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void a() {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                Thread current = Thread.currentThread();
                String old = current.getName();
                current.setName(name);
                try {
                    e.this.run();
                } finally {
                    current.setName(old);
                }
            }
        });
    }

    public static void a(Runnable runnable) {
        POOL.execute(runnable);
    }
}
