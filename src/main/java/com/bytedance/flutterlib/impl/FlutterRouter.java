/*
 * Routes paths to the "//flutter" target. create builds the router from a template, an asset
 * checker, a file checker rooted in the app's private flutter directory, and an IntentOpener for
 * "//flutter". match returns the template's parse of the request path as is, which is null when
 * the parse fails. Opening goes through BaseRouter.open to that opener.
 */
package com.bytedance.flutterlib.impl;

import android.content.Context;

import com.bytedance.flutterprogressiverouter.checker.AssetChecker;
import com.bytedance.flutterprogressiverouter.checker.FileChecker;
import com.bytedance.flutterprogressiverouter.opener.IntentOpener;
import com.bytedance.flutterprogressiverouter.core.BaseRouter;
import com.bytedance.flutterprogressiverouter.core.IntentHandler;
import com.bytedance.flutterprogressiverouter.core.ResourceChecker;
import com.bytedance.flutterprogressiverouter.core.RouteRequest;
import com.bytedance.flutterprogressiverouter.core.RouteResult;
import com.bytedance.flutterprogressiverouter.core.RouteTemplate;
import com.bytedance.flutterprogressiverouter.core.RouteType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FlutterRouter extends BaseRouter {

    public FlutterRouter(RouteTemplate template, List<ResourceChecker> checkers, IntentHandler opener) {
        super(template, checkers, opener);
    }
    /**
     * getDir creates the directory if it is missing, and Android prefixes its name with "app_".
     */
    public static String getFlutterDir(Context context) {
        File flutterDir = context.getDir("flutter", Context.MODE_PRIVATE);
        return flutterDir.getPath();
    }

    public static FlutterRouter create(Context context) {
        List<ResourceChecker> checkers = new ArrayList<>();
        checkers.add(new AssetChecker(context.getApplicationContext().getAssets()));
        checkers.add(new FileChecker(getFlutterDir(context)));
        // parse passes the template's scheme, "vm_snapshot_data", to each result as its bundle.
        return new FlutterRouter(
                new RouteTemplate(
                        "",
                        "vm_snapshot_data",
                        ""
                ),
                checkers,
                new IntentOpener("//flutter"));
    }

    @Override
    public int getTypeId() {
        // Registers this router in ProgressiveRouter under type id 3.
        return RouteType.TYPE_FLUTTER.getTypeID();
    }

    @Override
    public RouteResult match(Context context, RouteRequest req) {
        // 生成match的结果。
        RouteResult result = template.parse(req.path, req.pattern);
        return result;
    }
}
