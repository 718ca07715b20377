/*
 * Pairs a path pattern with the route types to try, in order, and optional params copied into the
 * launch intent.
 */
package com.bytedance.flutterprogressiverouter.core;

import com.bytedance.regex4j.Pattern;

import java.util.List;
import java.util.Map;

public class RouteRule {

    public final Pattern pattern;
    public final List<RouteType> types;
    public final Map<String, String> params;


    /**
     * Compiles the pattern and sets params to null, which matchRouter skips over.
     */
    public RouteRule(String patternString, List<RouteType> types) {
        this(Pattern.compile(patternString), types, null);
    }

    public RouteRule(Pattern pattern, List<RouteType> types, Map<String, String> params) {
        this.pattern = pattern;
        this.types = types;
        this.params = params;
    }
}
