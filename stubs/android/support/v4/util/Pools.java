/*
 * Stand-in for the support library's object pools (android.support.v4.util.Pools), which Fresco 1.13's decoders
 * are built against; the same pools live on as androidx.core.util.Pools, which does the work (as the
 * support-to-androidx class renaming would map it).
 */
package android.support.v4.util;

public final class Pools {
    private Pools() {
    }

    public static class SynchronizedPool<T> extends androidx.core.util.Pools.SynchronizedPool<T> {
        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }
    }
}
