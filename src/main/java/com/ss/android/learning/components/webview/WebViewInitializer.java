/*
 * Builds the app's web view stack at startup and preloads a blank page. configure creates the
 * manager singleton, initialises it with a cache connection and a cache folder, and turns on debug
 * mode in a local environment. initialize runs configure and then the router setup.
 * preloadBlankPage starts the offline package adapter, checks for updates and preloads
 * "about:blank", using the existing manager instance without creating it.
 */
package com.ss.android.learning.components.webview;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.ttwebview.TTWebViewManager;

import java.util.ArrayList;
import java.util.List;

public class WebViewInitializer {
    public static ChangeQuickRedirect patchRedirect;

    public static void configure(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 1749, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 1749, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Must come before getInstance, which reads the instance this call creates.
        LearningWebViewManager.ensureInstance();
        TTWebViewManager factory = LearningWebViewManager.getInstance();
        factory.init(context);
        // Web view cache files go in a ".webview_cache" folder under the app's cache directory.
        factory.setup(new CacheConnection(), context.getCacheDir() + "/.webview_cache/", null);

        if (LocalEnvHelper.isLocalEnv()) {
            factory.setDebugEnabled(true);
        }

    }


    public static void initialize(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 1747, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 1747, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The router is initialised only after the manager is set up.
        configure(context);
        WebViewRouter.initialize(context);
    }

    public static void preloadBlankPage(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 1748, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 1748, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Initialises the package adapter before checking for updates, then preloads through the
        // manager; this method does not call ensureInstance, so configure must have run first.
        GeckoAdapter.init(context);
        GeckoAdapter.checkUpdate();
        TTWebViewManager factory = LearningWebViewManager.getInstance();
        //用于预加载空白页面
        final List<String> urls = new ArrayList<>();
        urls.add("about:blank");
        factory.preload(urls, true, 1000L);
    }
}
