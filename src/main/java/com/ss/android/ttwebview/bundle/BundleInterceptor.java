/*
 * Serves matching web requests from local files or app assets instead of the network. intercept
 * first checks the shared and per-instance enabled flags, then the inherited host and path regexes
 * with the web-extension filter. resolvePaths turns the URI path into an ordered list of
 * candidates, each a path with type 0 for a file or 1 for an asset, and tries them until one
 * opens. Asset paths that failed to open are remembered in missedAssets so later requests skip
 * them. The listener hears about each failed candidate, and gets type 10 when no candidate
 * produced a response.
 */
package com.ss.android.ttwebview.bundle;

import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.ttwebview.intercept.BaseInterceptor;
import com.ss.android.ttwebview.intercept.FileResponses;
import com.ss.android.ttwebview.request.Request2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BundleInterceptor extends BaseInterceptor {
    /**
     * Receives the stripped path and the default file and asset candidates; a non-null result
     * replaces the defaults entirely, while null keeps them.
     */
    public interface PathResolver {
        Pair<String, Integer>[] resolve(Request2 request, String path, String filePath, String assetPath);
    }

    /**
     * resType is 0 for a file miss, 1 for an asset miss, and 10 once every candidate has been
     * tried without a response.
     */
    public interface FallbackListener
    {
        void onMiss(WebView webView, Request2 request, int resType);
    }

    /**
     * Static, so it switches off every instance at once; isEnabled needs both this and
     * instanceEnabled to be true.
     */
    protected static boolean enabled = true;
    protected boolean instanceEnabled = true;
    protected String filePathPrefix;
    protected String assetPathPrefix;
    protected PathResolver pathResolver;
    protected AssetManager assetManager;
    protected FallbackListener listener;
    /**
     * Entries are only ever added here, so an asset that failed once is skipped for the rest of
     * this instance's life.
     */
    private HashSet<String> missedAssets = new HashSet<>();
    /**
     * Regex whose first match in the URI path is removed before prefixes are joined.
     */
    protected String stripPattern;

    public BundleInterceptor(String filePathPrefix, String assetPathPrefix, String hostPattern, String pathPattern, String stripPattern) {
        // Passing 1 means the query string is not appended to the path when matching.
        super(hostPattern, pathPattern, 1);
        this.filePathPrefix = filePathPrefix;
        this.assetPathPrefix = assetPathPrefix;
        this.stripPattern = stripPattern;
    }

    public void setPathResolver(PathResolver resolver) {
        this.pathResolver = resolver;
    }

    public void setAssetManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public Pair<String, Integer>[] resolvePaths(Request2 request) {
        Uri uri = request.getUri();

        String path = uri.getPath();
        Pattern pattern = Pattern.compile(stripPattern);
        Matcher m = pattern.matcher(path);

        // Example: with stripPattern "^/bundle" and path "/bundle/app/index.html", path becomes
        // "/app/index.html".
        path = m.replaceFirst("");

        // Keeps prefix + path joined by a separator, so "app.js" becomes "/app.js".
        if(!path.startsWith("/")) {
            path = '/' + path;
        }

        // A path such as "/a/../b" gives an empty candidate list, so intercept tries nothing and
        // reports type 10.
        if (hasParentSegment(path)) {
            return new Pair[0];
        }

        // An empty prefix gives a null candidate, which both branches skip.
        String filePath = TextUtils.isEmpty(filePathPrefix) ? null : filePathPrefix + path;
        String assetPath = TextUtils.isEmpty(assetPathPrefix) ? null : assetPathPrefix + path;

        if (pathResolver != null) {
            Pair<String, Integer>[] paths = pathResolver.resolve(request, path, filePath, assetPath);
            if (paths != null) {
                return paths;
            }
        }

        // Default order tries the file first, then the asset.
        return new Pair[] {
                new Pair<>(filePath, 0), new Pair<>(assetPath, 1)
        };
    }


    /**
     * Splits on both forward and back slashes and matches only an exact ".." segment, so "a..b" or
     * "..." are allowed.
     */
    private static boolean hasParentSegment(String path) {
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEnabled() {
        return this.instanceEnabled && this.enabled;
    }

    @Override
    public WebResourceResponse intercept(WebView webView, Request2 request) {
        if (!this.isEnabled()) {
            return null;
        }
        // Passing true also requires the path to end in an html, js or css extension.
        if (!this.matches(request, true)) {
            return null;
        }
        Pair<String, Integer>[] paths = resolvePaths(request);
        for (Pair<String, Integer> path : paths) {
            String filePath = path.first;
            int resType = path.second;
            switch (resType) {
                case 0:     // file path
                    // continue moves to the next candidate without telling the listener.
                    if (TextUtils.isEmpty(filePath)) {
                        continue;
                    }
                    File file = new File(filePath);
                    // A file that exists but cannot be opened gives a null response and is
                    // reported as a miss below.
                    if (file.exists()) {
                        Log.d("HybridBundleInterceptor", String.format("match base path success: %s", filePath));
                        WebResourceResponse response = FileResponses.fromFile(file, this.getMimeType(request), this.getCharset(request));
                        if (response != null) {
                            return response;
                        }
                    }
                    if (listener != null) {
                        Log.d("HybridBundleInterceptor", String.format("match base path fail: %s", filePath));
                        listener.onMiss(webView, request, 0);
                    }
                    // break leaves only the switch; the loop goes on to the next candidate.
                    break;
                case 1: // asset path
                    if (TextUtils.isEmpty(filePath)) {
                        continue;
                    }
                    try {
                        // A cached miss skips assetManager.open and reports the miss straight
                        // away.
                        if (missedAssets.contains(filePath)) {
                            Log.d("HybridBundleInterceptor", String.format("match asset path fail in cache: %s", filePath));
                            if (listener != null) {
                                listener.onMiss(webView, request, 1);
                            }
                            break;
                        }

                        // With no assetManager the asset candidate is passed over silently, with
                        // no listener call.
                        if (assetManager != null) {
                            // open throws IOException when the asset is absent, which lands in the
                            // catch below.
                            InputStream inputStream = assetManager.open(filePath);


                            Log.d("HybridBundleInterceptor", String.format("match asset path success: %s", filePath));
                            return new WebResourceResponse(
                                    this.getMimeType(request),
                                    this.getCharset(request),
                                    inputStream);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d("HybridBundleInterceptor", String.format("match asset path fail: %s", filePath));

                        // Recorded so the next request for the same asset path takes the
                        // cached-miss branch.
                        missedAssets.add(filePath);

                        if (listener != null) {
                            listener.onMiss(webView, request, 1);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Also reached when the candidate list is empty.
        if(listener != null) {
            listener.onMiss(webView, request, 10);
        }
        return null;
    }
}
