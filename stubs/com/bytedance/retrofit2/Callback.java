/*
 * Stand-in for the network library's Retrofit-style Callback (not served by any registry): receives the
 * outcome of Call.enqueue on the main thread.
 */
package com.bytedance.retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, SsResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
