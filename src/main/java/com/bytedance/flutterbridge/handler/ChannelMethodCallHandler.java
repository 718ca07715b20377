/*
 * Answers a Flutter method call only when a registry holds a handler for the method name. It then
 * forwards the call by that name to the shared BridgeManager and replies through a
 * FlutterResultCallback.
 */
package com.bytedance.flutterbridge.handler;

import com.bytedance.flutterbridge.FlutterResultCallback;
import com.bytedance.flutterbridge.channel.ChannelHandler;
import com.bytedance.flutterbridge.channel.ChannelRegistry;
import com.bytedance.hybrid.bridge.BridgeManager;
import com.google.gson.JsonObject;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

public class ChannelMethodCallHandler extends BaseMethodCallHandler {

  protected final ChannelRegistry registry;


  public ChannelMethodCallHandler(ChannelRegistry registry0, FlutterView flutterView) {
    super(flutterView);
    registry = registry0;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    super.onMethodCall(call, result);
    // A null call, method or registry yields notImplemented, so Flutter sees a missing method
    // rather than an exception.
    if (call == null || call.method == null || registry == null) {
      result.notImplemented();
    } else {
      String method = call.method;
      ChannelHandler handler = registry.getHandler(method);
      if (handler == null) {
        result.notImplemented();
      } else {
        // A handler without a resolved method, or a registry whose referenced target is gone, also
        // answers notImplemented; the registry only gates the call and does not run it here.
        if (handler.getMethod() == null || registry.targetRef.get() == null) {
          result.notImplemented();
          return;
        }
        // Arguments that are not a JsonObject are forwarded as an empty object.
        BridgeManager.getInstance().callHandler(call.method,
            call.arguments instanceof JsonObject ? (JsonObject) call.arguments : new JsonObject(),
            new FlutterResultCallback(view, result));
      }
    }
  }
}
