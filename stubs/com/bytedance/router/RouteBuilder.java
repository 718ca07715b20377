/*
 * Stand-in for the vendor router's route builder (com.bytedance.router.RouteBuilder, not served).
 * Collects extras for a "//path?k=v" (or app-scheme) URL; the URL's query parameters become string
 * extras, withParam values override them. open() first offers the route to the interceptors the
 * app registered (h.a(interceptor)); when none takes it, starts the activity the route table names.
 * open(requestCode) starts it for a result. buildIntent() hands back the Intent without starting it
 * (null when no activity has the route).
 */
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.bytedance.router.b.a_2;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteBuilder {
    protected final Context context;
    protected final String url;
    protected final Intent intent = new Intent();

    protected RouteBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
        Uri uri = Uri.parse(url == null ? "" : url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
    }

    public static RouteBuilder build(Context context, String url) {
        return new RouteBuilder(context, url);
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return new RouteBuilder(context, url);
    }

    public static RouteBuilder create(Context context, String url) {
        return new RouteBuilder(context, url);
    }

    public RouteBuilder withParam(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public RouteBuilder withParam(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public RouteBuilder withParam(String key, long value) {
        intent.putExtra(key, value);
        return this;
    }

    public RouteBuilder withParam(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public RouteBuilder withParam(String key, Bundle value) {
        intent.putExtra(key, value);
        return this;
    }

    public RouteBuilder withParam(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    public RouteBuilder withParam(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public RouteBuilder withParam(String key, ArrayList<String> value) {
        intent.putStringArrayListExtra(key, value);
        return this;
    }

    public RouteBuilder put(String key, String value) {
        return withParam(key, value);
    }

    public RouteBuilder put(String key, int value) {
        return withParam(key, value);
    }

    public RouteBuilder withParams(Bundle extras) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        return this;
    }

    public RouteBuilder addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    /**
     * The Intent for the route's activity, or null when no activity has the route.
     */
    public Intent buildIntent() {
        String activity = h.activityFor(url);
        if (activity == null) {
            Log.w(h.TAG, "no route for " + url);
            return null;
        }
        intent.setClassName(context, activity);
        intent.putExtra(h.EXTRA_ROUTED, true);
        return intent;
    }

    public Intent build() {
        return buildIntent();
    }

    public void open() {
        open(-1);
    }

    /**
     * With a requestCode of 0 or more and an Activity as context, the activity is started for a result.
     */
    protected void open(int requestCode) {
        b_2 route = new b_2(url, intent);
        for (a_2 interceptor : h.interceptors()) {
            if (interceptor.a(route) && interceptor.a(context, route)) {
                return;
            }
        }
        Intent target = buildIntent();
        if (target == null) {
            return;
        }
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(target, requestCode);
            } else {
                context.startActivity(target);
            }
        } else {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(target);
        }
    }
}
