/*
 * Process-wide setup for Flutter pages. The first getInstance call builds a progressive router
 * with web and Flutter routers, adds the caller's route rules plus a default search rule, then
 * starts Flutter engine initialization and registers the Dart error monitor. Later getInstance
 * calls return the same instance and ignore their arguments.
 */
package com.bytedance.flutterlib;

import android.app.Application;
import android.content.Context;

import com.bytedance.flutterbridge.FlutterBridgeManager;
import com.bytedance.flutterlib.monitor.MonitorInitializer;
import com.bytedance.flutterlib.impl.FlutterRouter;
import com.bytedance.flutterlib.impl.WebRouter;
import com.bytedance.flutterlib.routers.ProgressiveRouterEntity;
import com.bytedance.flutterprogressiverouter.core.ProgressiveRouter;
import com.bytedance.flutterprogressiverouter.core.RouteRule;
import com.bytedance.flutterprogressiverouter.core.RouteType;

import io.flutter.view.FlutterMain;

import java.util.Arrays;
import java.util.List;

public final class FlutterManager {

  private final FlutterBridgeManager bridgeManager;
  private final ProgressiveRouter router;

  private static FlutterManager instance;

  private FlutterManager(Application application, List<ProgressiveRouterEntity> entities) {
    bridgeManager = FlutterBridgeManager.getInstance();
    router = new ProgressiveRouter();

    //默认添加webRouter和flutterRouter
    router.addRouter(WebRouter.createDefault());
    router.addRouter(FlutterRouter.create(application));
    // Exceptions while adding rules are printed and swallowed, so engine initialization and
    // monitor setup still run.
    try {
      if (entities != null) {
        addRouterEntities(entities);
      }
      // Added after the caller rules. It splits app/user/search?q=1 into prefix app, module user,
      // path search and params ?q=1, routed to a web view; prefix and module may be empty, as in
      // //search.
      router.addRule(
          new RouteRule(
              "(?<prefix>[a-zA-Z]+)?" +
                  "/(?<module>[a-zA-Z]+)?" +
                  "/(?<path>search)" +
                  "(?<params>.*)", Arrays.asList(RouteType.TYPE_WEBVIEW)));
    } catch (Exception e) {
      e.printStackTrace();
    }
    FlutterMain.startInitialization(application);
    MonitorInitializer.init();
  }

  public static synchronized FlutterManager getInstance(Application application,
      List<ProgressiveRouterEntity> entities) {
    if (instance == null) {
      instance = new FlutterManager(application, entities);
    }
    return instance;
  }

  /**
   * Adds one rule per entity, built from its path and types; a null list is ignored.
   */
  public void addRouterEntities(List<ProgressiveRouterEntity> routerEntities) {
    if (routerEntities == null) {
      return;
    }
    for (ProgressiveRouterEntity r : routerEntities) {
      router.addRule(new RouteRule(r.getPath(), r.getTypes()));
    }
  }

  public FlutterBridgeManager getBridgeManager() {
    return bridgeManager;
  }

  public ProgressiveRouter getRouter() {
    return router;
  }

  public static boolean copyAssetToExtra(Context context, String name) {
    return FlutterMain.copyToExtraFlutterAsset(context, name);
  }
}
