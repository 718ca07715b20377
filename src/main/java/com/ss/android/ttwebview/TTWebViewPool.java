/*
 * A process-wide singleton pool of TTWebView instances. createInstance sets the size limits once,
 * and createWebView builds each view the base pool asks for.
 */
package com.ss.android.ttwebview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ttwebview.view.BaseWebViewPool;
import com.ss.android.ttwebview.view.PooledWebView;

public class TTWebViewPool extends BaseWebViewPool {

    private static volatile TTWebViewPool instance;

    /**
     * Only the first call creates the pool, and later calls ignore their sizes. Double-checked
     * locking on the volatile field lets several threads call this at once while still creating a
     * single pool.
     */
    public static void createInstance(Integer minSize, Integer maxSize) {
        if (instance == null) {
            synchronized (TTWebViewPool.class) {
                if (instance == null) {
                    instance = new TTWebViewPool(minSize, maxSize);
                }
            }
        }
    }

    public static TTWebViewPool getInstance() {
        if (instance == null) {
            // This throws until createInstance has run. TTWebViewManager.initPool is the place in
            // this code that runs it.
            throw new NullPointerException(
                    "Please call TTWebViewManager::createInstance() before " +
                            "using TTWebViewManager::getInstance()!");
        }

        return instance;
    }

    public TTWebViewPool() {
        super();
    }

    public TTWebViewPool(Integer minSize, Integer maxSize) {
        super(minSize, maxSize);
    }

    @Override
    protected PooledWebView createWebView(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The TTWebView constructor reaches TTWebViewManager.getInstance(), so the manager must
        // exist before the pool builds views. Each view fills its parent through MATCH_PARENT
        // layout params.
        TTWebView webView = new TTWebView(context);
        webView.setLayoutParams(params);

        return webView;
    }

}
