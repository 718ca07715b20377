/*
 * Extension and MIME helpers built on the platform MimeTypeMap; WEB_EXTENSIONS decides which paths
 * count as web resources for interceptor matching.
 */
package com.ss.android.ttwebview.intercept;

import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.List;

public class MimeUtils {
    /**
     * Public and mutable; setting it to null makes hasWebExtension return false for every URL.
     */
    public static List<String> WEB_EXTENSIONS = Arrays.asList("html", "js", "css");
    public static String getFileExtension(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }

    public static boolean hasWebExtension(String url)
    {
        if(WEB_EXTENSIONS == null) {
            return false;
        }
        String extension = getFileExtension(url);

        // Exact, case-sensitive comparison, so only lower-case html, js and css pass.
        return WEB_EXTENSIONS.contains(extension);
    }

    public static String getMimeType(String url) {
        MimeTypeMap typeMap = MimeTypeMap.getSingleton();
        String extension = getFileExtension(url);
        // getMimeTypeFromExtension returns null for an extension it does not know.
        return typeMap.getMimeTypeFromExtension(extension);
    }
}
