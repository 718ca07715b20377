/*
 * Turns a path that the pattern accepts into a RouteResult by reading the values named prefix,
 * module, path and params from the matcher, and adding an optional prefix and suffix to the module
 * name.
 */
package com.bytedance.flutterprogressiverouter.core;

import com.bytedance.regex4j.Pattern;

public class RouteTemplate {

    protected final String modulePrefix;
    protected final String moduleSuffix;
    protected final String scheme;
    protected final String bundle;

    public RouteTemplate(String modulePrefix, String moduleSuffix, String scheme, String bundle) {
        this.modulePrefix = modulePrefix;
        this.moduleSuffix = moduleSuffix;
        this.scheme = scheme;
        this.bundle = bundle;
    }

    public RouteTemplate(String modulePrefix, String scheme, String bundle) {
        this(modulePrefix, null, scheme, bundle);
    }

    public RouteResult parse(String s, Pattern pattern) {
        // 生成match的结果。
        com.bytedance.regex4j.b matcher = pattern.matcher(s);
        if (matcher.c() || matcher.groupCount() >= 4) {
            String prefix = orEmpty(matcher.a("prefix"));
            String module = orEmpty(matcher.a("module"));
            String path = orEmpty(matcher.a("path"));
            String params = orEmpty(matcher.a("params"));

            String moduleName = module;

            if (modulePrefix != null) {
                moduleName = modulePrefix + moduleName;
            }
            if (moduleSuffix != null) {
                moduleName = moduleName + moduleSuffix;
            }

            // prefix + module + path + params
            String url = prefix + moduleName + '/' + path + params;
            // The template's scheme field fills the result's bundle slot, and the original string
            // fills origin.
            return new RouteResult(
                    moduleName,
                    path,
                    url,
                    s,
                    scheme);

        }
        return null;
    }

    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
