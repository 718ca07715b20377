/*
 * Default router: match accepts a template parse only if some checker finds the bundle and the
 * opener can open it; open delegates to the opener.
 */
package com.bytedance.flutterprogressiverouter.core;

import android.content.Context;

import java.util.List;

public abstract class BaseRouter implements Router{

    protected final RouteTemplate template;
    protected final List<ResourceChecker> checkers;
    protected final IntentHandler opener;

    public BaseRouter(RouteTemplate template, List<ResourceChecker> checkers, IntentHandler opener) {
        this.template = template;
        this.checkers = checkers;
        this.opener = opener;
    }

    @Override
    public RouteResult match(Context context, RouteRequest req) {
        // 生成match的结果。
        RouteResult meta = template.parse(req.path, req.pattern);
        if (meta == null) return null;
        // 检测资源是否存在。
        boolean assetExists = false;
        // Checkers are tried in list order and the first hit stops the loop; an empty list leaves
        // assetExists false, so nothing matches.
        for (ResourceChecker checker : checkers) {
            assetExists = checker.exists2(meta.module, meta.bundle);
            if (assetExists) {
                break;
            }
        }
        // 检查资源文件是否存在。
        if (!assetExists) return null;
        // 启动模块的检测。
        boolean canOpen = opener.canOpen(context, meta, req.intent);
        if (!canOpen) {
            return null;
        }
        return meta;
    }

    @Override
    public void open(Context context, RouteRequest req, RouteResult meta) {
        // meta.intent is launched rather than the request's intent, because matchRouter replaces
        // it with the merged rule params and extras before open runs.
        opener.launch(context, meta, meta.intent);
    }
}
