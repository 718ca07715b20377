/*
 * Opens results for one scheme. canOpen depends only on h.a(scheme). launch passes each result
 * field paired with the matching field of meta, whose fields supply the names.
 */
package com.bytedance.flutterprogressiverouter.opener;

import android.content.Context;
import android.content.Intent;

import com.bytedance.flutterprogressiverouter.core.IntentHandler;
import com.bytedance.flutterprogressiverouter.core.RouteResult;
import com.bytedance.router.h;

public class IntentOpener implements IntentHandler {

    protected final String scheme;
    protected final RouteResult meta;

    public IntentOpener(String scheme) {
        // The default names are the literal field names, so result.module is paired with "module",
        // result.url with "url", and so on.
        this(scheme, new RouteResult("module", "path", "url", "origin", "bundle"));
    }
    public IntentOpener(String scheme, RouteResult meta) {
        this.scheme = scheme;
        this.meta = meta;
    }

    @Override
    public boolean canOpen(Context context, RouteResult result, Intent intent) {
        return h.a(scheme);
    }

    @Override
    public void launch(Context context, RouteResult result, Intent intent) {
        h.a(context, scheme).a(intent)
                .a(meta.module, result.module)
                .a(meta.path, result.path)
                .a(meta.url, result.url)
                .a(meta.origin, result.origin)
                .a(meta.bundle, result.bundle)
                .a();
    }
}
