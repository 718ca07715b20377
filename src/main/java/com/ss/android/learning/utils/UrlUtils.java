package com.ss.android.learning.utils;

import android.webkit.URLUtil;

/**
 * Checks on URLs a web view is asked to load.
 */
public class UrlUtils {

    /**
     * True for http(s), file, asset, content, about and data URLs.
     */
    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }
}
