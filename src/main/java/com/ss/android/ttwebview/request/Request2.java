/*
 * Common view of a request's URI, method and headers for interceptors.
 */
package com.ss.android.ttwebview.request;

import android.net.Uri;

import java.util.Map;

public interface Request2 {
     Uri getUri();
     String getMethod();
     Map<String, String> getHeaders();
}
