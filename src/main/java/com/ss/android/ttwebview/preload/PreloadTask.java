package com.ss.android.ttwebview.preload;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ss.android.ttwebview.view.BaseWebViewPool;
import com.ss.android.ttwebview.view.PooledWebView;

import java.util.List;

/**
 * Loads pages ahead of time so their resources are cached: each url in a view from the pool, which
 * goes back to the pool when the page has finished loading.
 */
public class PreloadTask {
    private final BaseWebViewPool pool;
    private final List<String> urls;

    public PreloadTask(BaseWebViewPool pool, List<String> urls) {
        this.pool = pool;
        this.urls = urls;
    }

    /** WebViews live on the main thread: async posts the loading there, otherwise it runs now. */
    public void execute(boolean async) {
        Runnable load = new Runnable() {
            @Override
            public void run() {
                for (String url : urls) {
                    final PooledWebView webView = pool.obtain(pool.getContext());
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String loadedUrl) {
                            webView.setWebViewClient(null);
                            pool.onWebViewRelease(webView);
                        }
                    });
                    webView.loadUrl(url);
                }
            }
        };
        if (async) {
            new Handler(Looper.getMainLooper()).post(load);
        } else {
            load.run();
        }
    }
}
