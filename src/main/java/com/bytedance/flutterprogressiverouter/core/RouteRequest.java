package com.bytedance.flutterprogressiverouter.core;

import android.content.Intent;

import com.bytedance.regex4j.Pattern;

import java.util.Map;

/**
 * One routing attempt: the path, the matching rule's pattern and params, and the caller's extras.
 */
public class RouteRequest {
    public final String path;
    public final Pattern pattern;
    public final Intent intent;
    public final Map<String, String> params;

    public RouteRequest(String path, Pattern pattern, Intent intent, Map<String, String> params) {
        this.path = path;
        this.pattern = pattern;
        this.intent = intent;
        this.params = params;
    }
}
