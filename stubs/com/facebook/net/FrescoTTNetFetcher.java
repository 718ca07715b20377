/*
 * Stand-in for the network library's Fresco fetcher (not served by any registry): Fresco's image pipeline
 * (served) loads network images through the com.bytedance.retrofit2 stack, on a few background threads, so
 * image requests share its cookies and hosts setting. Cancelling the image request cancels the call.
 */
package com.facebook.net;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FrescoTTNetFetcher extends BaseNetworkFetcher<FetchState> {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "FrescoTTNetFetcher");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(FetchState fetchState, Callback callback) {
        String url = fetchState.getUri().toString();
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        String baseUrl = pathStart < 0 ? url : url.substring(0, pathStart);
        Call<TypedInput> call = RetrofitUtils.a(baseUrl, INetworkApi.class)
                .downloadFile(false, -1, pathStart < 0 ? "" : url.substring(pathStart), null, null, null);
        Future<?> future = EXECUTOR.submit(() -> {
            try {
                TypedInput body = call.execute().body();
                try (InputStream in = body.in()) {
                    callback.onResponse(in, (int) body.length());
                }
            } catch (Throwable t) {
                callback.onFailure(t);
            }
        });
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                call.cancel();
                if (future.cancel(false)) {
                    callback.onCancellation();
                }
            }
        });
    }
}
