/*
 * Maps web page names to versioned HTML file names and builds or rewrites WebView URLs with them.
 * loadRoutes reads a JSON object of page name to version string on a background thread, from the
 * gecko channel directory in a local environment or from the bundled assets otherwise, and then
 * sets routesReady and wakes waiters, even on failure. getRoutes blocks in awaitRoutes for up to
 * 30 seconds before reading pageRoutes, so lookups depend on loadRoutes having been started, which
 * initialize does right after registering the router with ServiceLocator. resolveRouteName turns
 * "course" into "course-pv3" when routes map it to "3", and getUrl and rewriteUrl put that name
 * before ".html" and add the app version as a query parameter. Each method first checks PatchProxy
 * and, when it reports a replacement, dispatches there and skips its own body.
 */
package com.ss.android.learning.components.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.baselibrary.service.ServiceProvider;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.config.AppInfo2;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.ttwebview.cache.HashUtil;
import com.ss.android.ttwebview.intercept.BaseInterceptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewRouter {
    public static ChangeQuickRedirect redirect;
    /**
     * Set to true and notified once the loader thread finishes, whether or not the JSON parsed,
     * and also used as the monitor that awaitRoutes waits on. It is never reset to false, so a
     * second loadRoutes call does not make readers wait again.
     */
    protected final AtomicBoolean routesReady = new AtomicBoolean(false);
    protected Context context;
    /**
     * Page name to version string, e.g. "home" -> "2". Written by the loader thread and, in a
     * local environment, replaced by getRoutes; it stays as it was (null at first) if loading
     * fails.
     */
    private Map<String, String> pageRoutes;

    public WebViewRouter(Context applicationContext) {
        // Keeps the application context rather than the one passed in, so the router does not hold
        // onto a shorter-lived context such as an Activity.
        context = applicationContext.getApplicationContext();
    }

    public void loadRoutes() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1756, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1756, new Class[0], Void.TYPE);
        } else {
            // Reading happens on a new thread so the caller is not blocked; readers wait in
            // awaitRoutes instead.
            new Thread() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1773, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1773, new Class[0], Void.TYPE);
                        return;
                    }
                    try {
                        InputStream inputStream;
                        // In a local environment a routes.json from the selected gecko channel takes precedence over the bundled one
                        if (WebViewRouter.this.shouldLoadFromDisk()) {
                            SharedPreferences sharedPreferences = WebViewRouter.this.context.getSharedPreferences("localSetting", Context.MODE_PRIVATE);
                            // For channel "webview_dev" this is <gecko
                            // root>/webview_dev/routes.json; the channel is read from the
                            // "localSetting" preferences and defaults to "webview_dev".
                            File file = new File(String.format("%s/routes.json", AppInfo2.getGeckoRootDir() + "/" + sharedPreferences.getString("geckoChannel", "webview_dev")));
                            // A missing file falls back to the bundled assets, so a local build
                            // still gets routes.
                            if (file.exists() && file.isFile()) {
                                inputStream = new FileInputStream(file);
                            } else {
                                inputStream = WebViewRouter.this.context.getAssets().open("web/webview/routes.json");
                            }
                        } else {
                            inputStream = WebViewRouter.this.context.getAssets().open("web/webview/routes.json");
                        }
                        String json;
                        try {
                            // The whole stream is read into memory and decoded as UTF-8; the
                            // finally closes whichever stream was opened, including when reading
                            // throws.
                            json = HashUtil.readFully(inputStream).toString("UTF-8");
                        } finally {
                            inputStream.close();
                        }
                        // The JSON must be a flat object of string values, e.g.
                        // {"home":"2","course":"3"}.
                        WebViewRouter.this.pageRoutes = (Map) JsonUtils.fromJsonType(json, new TypeToken<Map<String, String>>() {
                        }.getType());
                        // Setting and notifying happen under the routesReady monitor, so a waiter
                        // cannot miss the wake-up between its check and its wait.
                        synchronized (WebViewRouter.this.routesReady) {
                            WebViewRouter.this.routesReady.set(true);
                            WebViewRouter.this.routesReady.notifyAll();
                        }
                    } catch (Exception e) {
                        // A failure still marks routes as ready, so awaitRoutes callers are
                        // released at once and resolveRouteName falls back to version 1 while
                        // pageRoutes is null.
                        AppLogger.errorWithThrowable("WebViewRouter", "load():", e);
                        synchronized (WebViewRouter.this.routesReady) {
                            WebViewRouter.this.routesReady.set(true);
                            WebViewRouter.this.routesReady.notifyAll();
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Returns at once when routes are ready; otherwise waits up to 30 000 ms for the loader's
     * notifyAll and then returns whether or not loading finished. An interrupt also ends the wait
     * early.
     */
    public void awaitRoutes() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1757, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1757, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this.routesReady) {
            if (!this.routesReady.get()) {
                try {
                    this.routesReady.wait(30000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Map<String, String> getRoutes() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1758, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1758, new Class[0], Map.class);
        }
        // Lookups wait for the loader, so an early call does not see null only because loading is
        // still running.
        awaitRoutes();
        if (!LocalEnvHelper.isLocalEnv()) {
            return this.pageRoutes;
        }
        // In a local environment, a routes JSON string stored in local settings replaces
        // pageRoutes when fetching it is enabled and the string is non-empty; a parse failure
        // keeps the previous map.
        LocalSettingDataManager localSettingDataManager = ServiceLocator.getContainer().obtain(LocalSettingDataManager.class);
        boolean fetchRoutesJsonEnabled = localSettingDataManager.getFetchRoutesJsonEnabled();
        String routesJsonFromWebviewProxy = localSettingDataManager.getRoutesJsonFromWebviewProxy();
        if (fetchRoutesJsonEnabled && !StringUtils.isEmpty(routesJsonFromWebviewProxy)) {
            try {
                // The parsed map replaces the field, so later calls return it too until it is
                // replaced again.
                this.pageRoutes = JsonUtils.fromJson(routesJsonFromWebviewProxy, Map.class);
            } catch (Exception unused) {
            }
        }
        return this.pageRoutes;
    }

    public String withVersion(String pageName, String version) {
        if (PatchProxy.isSupport(new Object[]{pageName, version}, this, redirect, false, 1759, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pageName, version}, this, redirect, false, 1759, new Class[]{String.class, String.class}, String.class);
        }
        // E.g. ("course", "3") gives "course-pv3", the form that isVersioned recognises.
        return pageName + "-pv" + version;
    }

    public String withDefaultVersion(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, this, redirect, false, 1760, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pageName}, this, redirect, false, 1760, new Class[]{String.class}, String.class);
        }
        // Pages missing from the route map use version 1, e.g. "home" -> "home-pv1".
        return withVersion(pageName, "1");
    }

    public boolean isVersioned(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, this, redirect, false, 1761, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{pageName}, this, redirect, false, 1761, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (Pattern.compile(".*-pv\\d+").matcher(pageName).matches()) {
            return true;
        } else {
            return false;
        }
    }

    public String resolveRouteName(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, this, redirect, false, 1762, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pageName}, this, redirect, false, 1762, new Class[]{String.class}, String.class);
        }
        Map<String, String> routes = getRoutes();
        // A null map (loading failed or timed out) and an unknown page both fall back to version 1
        // rather than failing.
        if (routes == null || !routes.containsKey(pageName)) {
            return withDefaultVersion(pageName);
        }
        return withVersion(pageName, routes.get(pageName));
    }

    public boolean isWebRoute(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, redirect, false, 1763, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, redirect, false, 1763, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Builds the pattern "^<web path prefix>.*" and hands it, with the app's web host, to
        // BaseInterceptor.matches.
        return BaseInterceptor.matches(Uri.parse(url), AppInfo2.getWebHost(), "^" + AppInfo2.getWebPathPrefix() + ".*", 1, true);
    }

    public String extractPageName(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, redirect, false, 1764, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, redirect, false, 1764, new Class[]{String.class}, String.class);
        }
        // Takes the text between the last '/' and ".html", which may be followed by a query or
        // fragment: ".../page/course.html?id=1" gives "course". A URL without ".html" at that
        // point gives null.
        Matcher matcher = Pattern.compile(".*/(.*)\\.html([?#].*)?$").matcher(url);
        if (matcher.matches()) {
            return matcher.group(1);
        }
        return null;
    }

    public String appendAppVersion(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, redirect, false, 1765, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, redirect, false, 1765, new Class[]{String.class}, String.class);
        } else if (url.contains("?")) {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append("&_app_version=");
            sb.append(LearningApplication.getInstance().getVersionName());
            return sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(url);
            sb2.append("?_app_version=");
            sb2.append(LearningApplication.getInstance().getVersionName());
            return sb2.toString();
        }
    }

    public String rewriteUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, redirect, false, 1766, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, redirect, false, 1766, new Class[]{String.class}, String.class);
        } else if (!isWebRoute(url)) {
            return url;
        } else {
            String pageName = extractPageName(url);
            if (TextUtils.isEmpty(pageName) || isVersioned(pageName)) {
                return url;
            }
            // Swaps only the file name and keeps the directory and any query or fragment:
            // ".../course.html?id=1" with route version 3 becomes
            // ".../course-pv3.html?id=1&_app_version=<version>".
            return appendAppVersion(url.replaceAll("(.*/)(.*)\\.html([?#].*)?$", "$1" + resolveRouteName(pageName) + ".html$3"));
        }
    }

    public String getUrl(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, this, redirect, false, 1767, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pageName}, this, redirect, false, 1767, new Class[]{String.class}, String.class);
        }
        LocalSettingDataManager localSettingDataManager = ServiceLocator.getContainer().obtain(LocalSettingDataManager.class);
        String routeName = resolveRouteName(pageName);
        if (LocalEnvHelper.isLocalEnv() && localSettingDataManager.getWebviewDebugProxyEnabled()) {
            String webviewDebugProxy = localSettingDataManager.getWebviewDebugProxy();
            if (!TextUtils.isEmpty(webviewDebugProxy)) {
                StringBuilder sb = new StringBuilder();
                sb.append("http://");
                sb.append(webviewDebugProxy);
                sb.append(webviewDebugProxy.endsWith("/") ? "" : "/");
                sb.append(routeName);
                sb.append(".html");
                return sb.toString();
            }
        }
        // Otherwise the URL is base URL + web path prefix + channel + "/" + route name + ".html"
        // plus the app version; the channel is "webview" unless local files are used, when the
        // debug gecko channel comes from local settings.
        String channelName = "webview";
        if (shouldLoadFromDisk()) {
            channelName = localSettingDataManager.getDebugGeckoChannel();
        }
        AppLogger.debug("WebViewRouter", String.format("getUrl() channelName: %s", channelName));
        StringBuilder sb2 = new StringBuilder();
        sb2.append(DomainConfig.getBaseUrl());
        sb2.append(AppInfo2.getWebPathPrefix());
        sb2.append(channelName);
        sb2.append("/");
        sb2.append(routeName);
        sb2.append(".html");
        return appendAppVersion(sb2.toString());
    }

    public static void initialize(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, redirect, true, 1768, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, redirect, true, 1768, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Registers a provider that builds the router from the given context, then fetches the
        // instance from the container and starts loading routes at once, so later lookups find
        // them ready or wait for them.
        ServiceLocator container = ServiceLocator.getContainer();
        container.register(WebViewRouter.class, new ServiceProvider() {
            public static ChangeQuickRedirect redirect;

            public WebViewRouter createRouter() {
                if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1774, new Class[0], WebViewRouter.class)) {
                    return (WebViewRouter) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1774, new Class[0], WebViewRouter.class);
                }
                return new WebViewRouter(context);
            }

            @Override
            public Object create() {
                return createRouter();
            }
        }, false);
        container.get(WebViewRouter.class).loadRoutes();
    }

    public static String getAbTestUrl(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, null, redirect, true, 1769, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pageName}, null, redirect, true, 1769, new Class[]{String.class}, String.class);
        }
        // When settings exist, the name goes through their A/B test route lookup; otherwise it is
        // used as given, and getUrl then builds the URL from the result.
        SettingData settingData = ServiceManager.getService(SettingDataManager.class).getSettingData();
        if (settingData != null) {
            pageName = settingData.getAbTestWebViewRoute(pageName);
        }
        return ServiceLocator.getContainer().get(WebViewRouter.class).getUrl(pageName);
    }

    public static String getRouteUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, redirect, true, 1770, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, redirect, true, 1770, new Class[]{String.class}, String.class);
        }
        // Static entry point that rewrites through the registered router, so it relies on
        // initialize having run.
        return ServiceLocator.getContainer().get(WebViewRouter.class).rewriteUrl(url);
    }

    public static String getFirstPathSegment(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, redirect, true, 1771, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null, redirect, true, 1771, new Class[]{String.class}, String.class);
        }
        // A leading '/' is dropped first, so "/web/page.html" gives "web", and "page.html" (no
        // further '/') gives null.
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        int slashIndex = path.indexOf("/");
        if (slashIndex == -1) {
            return null;
        }
        return path.substring(0, slashIndex);
    }

    private boolean shouldLoadFromDisk() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1772, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1772, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Local route files are used only in a local environment where GeckoAdapter's product
        // access key is not enabled. This choice sets both the routes.json source and the channel
        // in getUrl.
        return LocalEnvHelper.isLocalEnv() && !GeckoAdapter.isProductAccessKeyEnabled();
    }
}
