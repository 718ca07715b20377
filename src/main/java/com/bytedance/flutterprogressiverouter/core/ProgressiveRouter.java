/*
 * Dispatches a path to a router. findMatch takes the first rule accepted by its pattern, then
 * tries that rule's route types in order against the routers registered by type id. The winning
 * result gets a new intent holding the rule params and caller extras, and route then calls that
 * router's open.
 */
package com.bytedance.flutterprogressiverouter.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressiveRouter {

    /**
     * Ties a successful result to the router and request that produced it, so route can call open
     * with them.
     */
    public static class MatchedRoute {
        final Integer typeId;
        final Router router;
        final RouteRequest request;
        final RouteResult result;

        MatchedRoute(Integer typeId, Router router, RouteRequest request, RouteResult result) {
            this.typeId = typeId;
            this.router = router;
            this.request = request;
            this.result = result;
        }
    }


    private final List<RouteRule> rules;

    protected final Map<Integer, Router> routers;

    public ProgressiveRouter() {
        this.routers = new HashMap<>();
        this.rules = new ArrayList<>();
    }

    public void addRule(RouteRule rule) {
        this.rules.add(rule);
    }

    public void addRouter(Router router) {
        // A router whose type id is already registered replaces the earlier one.
        this.routers.put(router.getTypeId(), router);
    }

    /**
     * Runs the full match, including the checker and opener tests, but opens nothing; a later
     * route call repeats the whole search.
     */
    public boolean canRoute(Context context, String path, Intent extra) {
        return findMatch(context, path, extra) != null;
    }

    public int route(Context context, String path, Intent extra) {
        Pair<RouteRule, MatchedRoute> match = findMatch(context, path, extra);
        if (match == null) {
            Log.i("ProgressiveRouter", "match null type id.");
            // No rule or router matched, so this returns -1, the TYPE_UNKNOWN id.
            return RouteType.TYPE_UNKNOWN.getTypeID();
        }
        match.second.router.open(context, match.second.request, match.second.result);
        Log.i("ProgressiveRouter", "open component " + String.valueOf(match));
        return match.second.typeId;
    }

    protected Pair<RouteRule, MatchedRoute> findMatch(Context context, String path, Intent extra) {
        // 找到对应的rule.
        RouteRule rule = findRule(path);
        if (rule == null) {
            return null;
        }
        Log.i("ProgressiveRouter", "match router " + rule.pattern.toString());
        // 只要有一个router能够match则返回结果。
        MatchedRoute match = matchRouter(context, path, rule, extra);
        if (match == null) return null;

        Log.w("ProgressiveRouter", "match result warning." + rule.pattern.toString());
        return new Pair<>(rule, match);
    }

    protected MatchedRoute matchRouter(Context context, String path, RouteRule rule, Intent extra) {
        // Types are tried in the rule's order; types with no registered router are skipped, and
        // the first router returning a non-null result wins.
        for (RouteType routeType : rule.types) {

            Router router = routers.get(routeType.getTypeID());
            if (router == null) continue;
            // 生成请求。
            boolean canOpen = false;
            RouteRequest req = null;
            RouteResult result = null;
            try {
                req = new RouteRequest(path, rule.pattern, extra, rule.params);
                result = router.match(context, req);
                if (result != null) {
                    Log.i("ProgressiveRouter", "match meta can open " + result.url);
                    canOpen = true;
                }
            } catch (Exception e) {
                // Any exception while building the request or matching counts as no match for that
                // type.
                e.printStackTrace();
            }

            if (!canOpen) continue;
            // rule的params和extra需要写入结果的intent，否则参数会丢失。
            Intent intent = new Intent();
            if (rule.params != null) {
                for (Map.Entry<String, String> kv : rule.params.entrySet()) {
                    intent.putExtra(kv.getKey(), kv.getValue());
                }
            }
            // Extras are added after the rule params, so a caller extra with the same key
            // overrides the rule's value.
            if (extra != null) {
                intent.putExtras(extra);
            }
            result.intent = intent;
            // 输出结果。
            Log.i("ProgressiveRouter", "create match result. " + result.url);
            return new MatchedRoute(routeType.getTypeID(), router, req, result);
        }
        return null;
    }

    protected RouteRule findRule(String path) {
        // Rules are checked in the order added, and only the first whose pattern's matcher reports
        // c() true is used; later rules are never tried, even if all of its routers fail.
        for (RouteRule rule : rules) {
            if (rule.pattern.matcher(path).c()) {
                return rule;
            }
        }
        return null;
    }
}
