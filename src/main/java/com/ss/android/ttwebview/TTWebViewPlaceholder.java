/*
 * A placeholder view that gets its WebViews from the pool owned by TTWebViewManager, so the
 * manager must exist before it needs the pool.
 */
package com.ss.android.ttwebview;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ttwebview.view.BaseWebViewPool;
import com.ss.android.ttwebview.view.WebViewPlaceholder;

public class TTWebViewPlaceholder extends WebViewPlaceholder {

    public TTWebViewPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseWebViewPool getWebViewPool() {
        return TTWebViewManager.getInstance().getPool();
    }

}
