/*
 * Stand-in for the network library's Retrofit-style Call (not served by any registry): one HTTP call of a
 * service interface method, run at once (execute) or on a background thread (enqueue), and cancellable.
 */
package com.bytedance.retrofit2;

public interface Call<T> {
    SsResponse<T> execute() throws Exception;

    /** Runs the call on a background thread; the callback runs on the main thread. */
    void enqueue(Callback<T> callback);

    void cancel();
}
