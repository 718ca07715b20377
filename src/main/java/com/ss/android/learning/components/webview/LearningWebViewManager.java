/*
 * Provides the app's TTWebViewManager singleton and customises three things: the pool creates
 * LearningWebView instances, each view gets a BridgeWebViewClient, and offline pages are served
 * through a bundle interceptor. ensureInstance must run before the inherited instance is read.
 * initPool and notifyResourceInterceptor each call the parent first and then add their own setup
 * on top. Each method first offers the call to PatchProxy and returns early if a patch takes it.
 */
package com.ss.android.learning.components.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.config.AppInfo2;
import com.ss.android.learning.browser.bridge.client.BridgeWebViewClient;
import com.ss.android.ttwebview.TTWebViewManager;
import com.ss.android.ttwebview.TTWebViewPool;
import com.ss.android.ttwebview.bundle.BundleInterceptor;
import com.ss.android.ttwebview.intercept.InterceptorRegistry;
import com.ss.android.ttwebview.request.Request2;
import com.ss.android.ttwebview.view.PooledWebView;
import com.ss.android.ttwebview.view.WebViewPool;

public class LearningWebViewManager extends TTWebViewManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Lazily creates the shared manager in the inherited instance field, using double-checked
     * locking so that concurrent callers build only one.
     */
    public static void ensureInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 1750, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 1750, new Class[0], Void.TYPE);
            return;
        }
        if (instance == null) {
            synchronized (LearningWebViewManager.class) {
                if (instance == null) {
                    instance = new LearningWebViewManager();
                }
            }
        }
    }

    @Override
    public void initPool(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 1751, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 1751, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The parent's pool setup runs first, and the pool it installs is then replaced.
        super.initPool(context);
        //添加自定义的WebView
        TTWebViewPool.getInstance().setPool(new WebViewPool() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public PooledWebView obtain(Context context) {
                if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 1754, new Class[]{Context.class}, PooledWebView.class)) {
                    return (PooledWebView) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 1754, new Class[]{Context.class}, PooledWebView.class);
                }
                // Each pooled view fills its container in both directions.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                LearningWebView mLearningWebView = new LearningWebView(context);
                mLearningWebView.setLayoutParams(layoutParams);
                return mLearningWebView;
            }

            // The pool's release, recycle, acquire and detach hooks are left empty, so pooled
            // views get no extra handling at these points.
            @Override
            public void onWebViewRelease(WebView webView) {

            }

            @Override
            public void onWebViewRecycle(WebView webView) {

            }

            @Override
            public void onWebViewAcquire(WebView webView) {

            }

            @Override
            public void onWebViewDetach(WebView webView) {

            }
        });
    }

    @Override
    public WebViewClient createClient(WebView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 1752, new Class[]{WebView.class}, WebViewClient.class)) {
            return (WebViewClient) PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 1752, new Class[]{WebView.class}, WebViewClient.class);
        }
        // Each view gets a fresh client instance; none are shared between views.
        return new BridgeWebViewClient();
    }

    @Override
    public void notifyResourceInterceptor(InterceptorRegistry next) {
        if (PatchProxy.isSupport(new Object[]{next}, this, patchRedirect, false, 1753, new Class[]{InterceptorRegistry.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{next}, this, patchRedirect, false, 1753, new Class[]{InterceptorRegistry.class}, Void.TYPE);
            return;
        }
        super.notifyResourceInterceptor(next);
        // Pages on the web host under the web path prefix are served from the offline pages: the
        // copied package files, or the "web" assets.
        BundleInterceptor builder = createOfflineResourceLoader(AppInfo2.getResourceDirectory(), "web", AppInfo2.getWebHost(), "^" + AppInfo2.getWebPathPrefix() + ".*", "^" + AppInfo2.getWebPathPrefix());
        builder.setPathResolver(new BundleInterceptor.PathResolver() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public Pair<String, Integer>[] resolve(
                    Request2 request,
                    String body,
                    String url,
                    String packageName
            ) {
                if (PatchProxy.isSupport(new Object[]{request, body, url, packageName}, this, patchRedirect, false, 1755, new Class[]{Request2.class, String.class, String.class, String.class}, Pair[].class)) {
                    return (Pair[]) PatchProxy.accessDispatch(new Object[]{request, body, url, packageName}, this, patchRedirect, false, 1755, new Class[]{Request2.class, String.class, String.class, String.class}, Pair[].class);
                }
                // Bodies whose first path segment is not "webview" resolve to the URL alone, with
                // tag 0.
                if (!TextUtils.equals(WebViewRouter.getFirstPathSegment(body), "webview")) {
                    return new Pair[]{new Pair<>(url, 0)};
                }

                //webview-core包版本低于4075127时额外返回packageName路径
                if (GeckoAdapter.getPackageVersion("webview-core") < 4075127) {
                    // With an older webview-core package, the package-name path with tag 1 is
                    // listed before the URL; newer versions get the URL alone.
                    return new Pair[]{new Pair<>(packageName, 1), new Pair<>(url, 0)};
                } else {
                    return new Pair[]{new Pair<>(url, 0)};
                }
            }
        });
        // The interceptor is added only after its path resolver is set.
        next.addInterceptor(builder);
    }
}
