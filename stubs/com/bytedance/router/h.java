/*
 * Stand-in for the vendor URL router's entry point under its obfuscated name (com.bytedance.router.h,
 * not served). a(Context) builds the route table from the @RouteUri annotations of the activities
 * the manifest declares; a(interceptor) adds an interceptor; b(scheme).a(aliases) names the app's
 * URL scheme and its aliases, whose "scheme://path?k=v" URLs route as "//path?k=v"; a(context, url)
 * starts a route builder (g). a(Intent)/b(Intent) copy the query of an intent's data URI into its
 * extras once, for screens started from outside the router.
 */
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.bytedance.router.annotation.RouteUri;
import com.bytedance.router.b.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class h {
    static final String TAG = "Router";
    static final String EXTRA_ROUTED = "__router_handled__";

    private static final Map<String, String> ROUTES = new HashMap<>();
    private static final List<a_2> INTERCEPTORS = new ArrayList<>();
    private static final Set<String> SCHEMES = new HashSet<>();

    private h() {
    }

    /**
     * The app's URL scheme, returned so that its aliases can be added.
     */
    public static final class Scheme {
        Scheme() {
        }

        public void a(String[] aliases) {
            synchronized (SCHEMES) {
                for (String alias : aliases) {
                    SCHEMES.add(alias);
                }
            }
        }
    }

    public static Scheme b(String scheme) {
        synchronized (SCHEMES) {
            SCHEMES.add(scheme);
        }
        return new Scheme();
    }

    public static void a(a_2 interceptor) {
        synchronized (INTERCEPTORS) {
            INTERCEPTORS.add(interceptor);
        }
    }

    static List<a_2> interceptors() {
        synchronized (INTERCEPTORS) {
            return new ArrayList<>(INTERCEPTORS);
        }
    }

    public static void a(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
            return;
        }
        if (info.activities == null) {
            return;
        }
        Map<String, String> found = new HashMap<>();
        for (ActivityInfo activity : info.activities) {
            try {
                Class<?> clazz = Class.forName(activity.name, false, context.getClassLoader());
                RouteUri routeUri = clazz.getAnnotation(RouteUri.class);
                if (routeUri != null) {
                    for (String route : routeUri.value()) {
                        found.put(key(route), activity.name);
                    }
                }
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "cannot read routes of " + activity.name, e);
            }
        }
        synchronized (ROUTES) {
            ROUTES.putAll(found);
        }
    }

    public static g a(Context context, String url) {
        return new g(context, url);
    }

    /**
     * Whether the URL names a route of the table.
     */
    public static boolean a(String url) {
        return activityFor(url) != null;
    }

    public static boolean b(Intent intent) {
        return intent.getBooleanExtra(EXTRA_ROUTED, false);
    }

    public static Intent a(Intent intent) {
        Uri data = intent.getData();
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                if (!intent.hasExtra(name)) {
                    intent.putExtra(name, data.getQueryParameter(name));
                }
            }
        }
        intent.putExtra(EXTRA_ROUTED, true);
        return intent;
    }

    static String activityFor(String url) {
        synchronized (ROUTES) {
            return ROUTES.get(key(url));
        }
    }

    /**
     * "//path" of a URL: a scheme of the app is dropped, so are query and fragment.
     */
    static String key(String url) {
        String s = url == null ? "" : url.trim();
        int colon = s.indexOf("://");
        if (colon > 0) {
            String scheme = s.substring(0, colon);
            boolean own;
            synchronized (SCHEMES) {
                own = SCHEMES.contains(scheme);
            }
            if (own) {
                s = s.substring(colon + 1);
            }
        }
        int end = s.length();
        for (char c : new char[]{'?', '#'}) {
            int i = s.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        s = s.substring(0, end);
        while (s.length() > 2 && s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
