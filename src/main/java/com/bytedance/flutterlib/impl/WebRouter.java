/*
 * Routes paths to the "//web" target with no template and no resource checks. match fills a result
 * from numbered regex groups of the path. open starts "//web" itself with the result's path, the
 * extras ProgressiveRouter attached, and each query parameter of the result's url.
 */
package com.bytedance.flutterlib.impl;

import android.content.Context;
import android.net.Uri;

import com.bytedance.flutterprogressiverouter.core.BaseRouter;
import com.bytedance.flutterprogressiverouter.core.IntentHandler;
import com.bytedance.flutterprogressiverouter.core.ResourceChecker;
import com.bytedance.flutterprogressiverouter.core.RouteRequest;
import com.bytedance.flutterprogressiverouter.core.RouteResult;
import com.bytedance.flutterprogressiverouter.core.RouteTemplate;
import com.bytedance.flutterprogressiverouter.core.RouteType;
import com.bytedance.flutterprogressiverouter.opener.IntentOpener;
import com.bytedance.router.g;
import com.bytedance.router.h;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class WebRouter extends BaseRouter {

    public WebRouter(RouteTemplate template, List<ResourceChecker> checkers, IntentHandler opener) {
        super(template, checkers, opener);
    }

    /**
     * Passes no template and no checkers, and this class's match reads neither.
     */
    public static WebRouter createDefault() {
        return new WebRouter(null, new ArrayList<ResourceChecker>(),
                new IntentOpener("//web"));
    }

    @Override
    public int getTypeId() {
        return RouteType.TYPE_WEBVIEW.getTypeID();
    }

    @Override
    public RouteResult match(Context context, RouteRequest req) {
        com.bytedance.regex4j.b matcher = req.pattern.matcher(req.path);
        if (matcher.c() || matcher.groupCount() >= 4) {
            // Group 2 becomes the result's module, group 3 its path, and groups 3 and 4 joined
            // become its url; a null group reads as empty.
            String path = RouteTemplate.orEmpty(matcher.group(2));
            String params = RouteTemplate.orEmpty(matcher.group(3));
            String params2 = RouteTemplate.orEmpty(matcher.group(4));
            return new RouteResult(
                    path,
                    params,
                    params + params2,
                    req.path,
                    null,
                    req.intent);

        }
        return null;
    }

    @Override
    public void open(Context context, RouteRequest req, RouteResult result) {
        // result.intent is the intent matchRouter rebuilt from the rule params and caller extras,
        // not the request's own intent.
        g builder = h.a(context, "//web")
                .a("path", result.path)
                .a(result.intent.getExtras());
        // 提取url中的所有param，加入到extras。
        Uri data = Uri.parse(result.url);
        // Each repeated query key yields one name, and getQueryParameter returns only the first
        // decoded value for it.
        Set<String> names = data.getQueryParameterNames();
        for (String name : names) {
            String value = data.getQueryParameter(name);
            builder.a(name, value);
        }
        builder.a();
    }
}
