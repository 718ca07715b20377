/*
 * Base for interceptors that decide by regex on a request URI's host and path, and supply the MIME
 * type from the path's extension and a shared default charset. The static matches does the work;
 * the instance overload passes in the stored patterns and query setting.
 */
package com.ss.android.ttwebview.intercept;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ttwebview.request.Request2;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public abstract class BaseInterceptor implements ResourceInterceptor {

    protected String hostPattern;
    protected String pathPattern;
    /**
     * 0 appends the raw query to the path before matching; any other value ignores the query.
     */
    protected int includeQuery;

    public BaseInterceptor(String hostPattern, String pathPattern, int includeQuery) {
        this.hostPattern = hostPattern;
        this.pathPattern = pathPattern;
        this.includeQuery = includeQuery;
    }

    public static boolean matches(Request2 request, String hostPattern, String pathPattern, int includeQuery, boolean filterByExtension) {
        return matches(request.getUri(), hostPattern, pathPattern, includeQuery, filterByExtension);
    }


    /**
     * Pattern.matches needs the whole host and the whole path to match, not just a substring.
     */
    public static boolean matches(Uri uri, String hostPattern, String pathPattern, int includeQuery, boolean filterByExtension) {
        String host = uri.getHost();
        // URIs with no host never match, whatever the patterns.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (!Pattern.matches(hostPattern, host)) {
            return false;
        }

        String path = uri.getPath();
        if(filterByExtension && !MimeUtils.hasWebExtension(path)) {
            return false;
        }

        // when includeQuery is 0 the raw query is appended directly to the path before matching
        if(includeQuery == 0) {
            // Example: path "/a.html" with query "x=1" is matched as "/a.htmlx=1", with no "?" in
            // between.
            String query = uri.getQuery();
            path = path + (query == null ? "" : query);
        }
        return Pattern.matches(pathPattern, path);
    }

    public boolean matches(Request2 request, boolean filterByExtension) {

        return matches(request, hostPattern, pathPattern, includeQuery, filterByExtension);
    }

    public String getMimeType(Request2 request) {
        // Depends only on the path's extension, so an unknown or missing extension can give null.
        return MimeUtils.getMimeType(request.getUri().getPath());
    }

    public String getCharset(Request2 request) {
        return defaultCharset;
    }

    /**
     * Name of the platform default charset; public and static, so one value is shared by every
     * interceptor.
     */
    public static String defaultCharset = Charset.defaultCharset().name();
}
