/*
 * Client contract used by NetworkDownloader: a Retrofit client per base URL, calls turned into
 * Observables, ApiResponse payloads unwrapped to their data type, and a host's cookies put into a
 * header list.
 */
package com.ss.android.baselibrary.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.ss.android.baselibrary.files.ValueHolder;

import io.reactivex.Observable;

import java.util.List;

public interface NetworkService {

    void setConfig(NetworkConfig config);

    Retrofit getClient(String baseUrl);

    <T> Observable<SsResponse<T>> callToObservable(final Call<T> call);

    <R, T extends ApiResponse<R>> Observable<R> requestData(final Call<T> call);

    <R, T extends ApiResponse<R>> Observable<R> requestData(final Call<T> call, ValueHolder<T> holder);

    void injectCookie(List<Header> dst, String host);
}
