/*
 * Stand-in for the vendor router's route builder under its obfuscated name (com.bytedance.router.g,
 * not served): a(key, value) adds an extra, a(bundle)/a(intent) add all extras of a Bundle or an
 * Intent, b(flags) adds Intent flags, a() opens the route (a(requestCode) for a result), b() hands back the Intent.
 */
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class g extends RouteBuilder {
    g(Context context, String url) {
        super(context, url);
    }

    public g a(String key, String value) {
        withParam(key, value);
        return this;
    }

    public g a(String key, int value) {
        withParam(key, value);
        return this;
    }

    public g a(String key, long value) {
        withParam(key, value);
        return this;
    }

    public g a(String key, boolean value) {
        withParam(key, value);
        return this;
    }

    public g a(String key, Parcelable value) {
        withParam(key, value);
        return this;
    }

    public g a(String key, Serializable value) {
        withParam(key, value);
        return this;
    }

    public g a(Bundle extras) {
        withParams(extras);
        return this;
    }

    public g a(Intent source) {
        if (source != null) {
            withParams(source.getExtras());
        }
        return this;
    }

    public g b(int flags) {
        addFlags(flags);
        return this;
    }

    public void a() {
        open();
    }

    public void a(int requestCode) {
        open(requestCode);
    }

    public Intent b() {
        return buildIntent();
    }
}
