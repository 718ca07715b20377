/*
 * Forwards each Flutter method call that has a non-empty name to the shared BridgeManager under
 * that name, and answers Flutter through a FlutterResultCallback bound to the view.
 */
package com.bytedance.flutterbridge.handler;

import android.util.Log;

import com.bytedance.flutterbridge.FlutterResultCallback;
import com.bytedance.hybrid.bridge.BridgeManager;
import com.google.gson.JsonObject;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

public class DefaultMethodCallHandler extends BaseMethodCallHandler {

  public DefaultMethodCallHandler(FlutterView flutterView) {
    super(flutterView);
  }

  /**
   * Plain factory, equal to calling the constructor.
   */
  public static DefaultMethodCallHandler create(FlutterView flutterView) {
    return new DefaultMethodCallHandler(flutterView);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    super.onMethodCall(call, result);
    // Logs the method and arguments under the bridge-flutter tag before any checks; String.valueOf
    // prints null arguments as "null".
    Log.d("bridge-flutter", call.method);
    Log.d("bridge-flutter", String.valueOf(call.arguments));
    // Only a null or empty name is refused; unknown names still go to the bridge.
    if (call.method == null || call.method.length() == 0) {
      result.notImplemented();
    } else {
      // Arguments that are not a JsonObject, null included, are forwarded as an empty object, as
      // the web bridge does for a call without params.
      BridgeManager.getInstance().callHandler(call.method,
          call.arguments instanceof JsonObject ? (JsonObject) call.arguments : new JsonObject(),
          new FlutterResultCallback(view, result));
    }
  }
}
