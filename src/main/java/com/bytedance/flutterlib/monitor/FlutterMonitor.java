/*
 * Exposes a bridge handler through which Dart code reports errors: the error string is sent to
 * CrashReporter and an empty success response is returned.
 */
package com.bytedance.flutterlib.monitor;

import com.bytedance.crash.CrashReporter;
import com.bytedance.hybrid.bridge.BridgeManager;
import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.handler.BridgeHandler;
import com.bytedance.hybrid.bridge.models.BridgeResponse;
import com.google.gson.JsonObject;

import io.reactivex.Single;

public class FlutterMonitor {

  public static void register() {
    BridgeManager.getInstance()
        .registerHandler("TTRFlutterMonitor.dartError", new DartErrorHandler());
  }

  private static class DartErrorHandler extends BridgeHandler {

    @Override
    public Single<BridgeResponse> handle(BridgeCallback bridgeCallback, JsonObject params) {
      // Without an error key the caller gets an error response; a JSON object or null error value
      // makes getAsString throw.
      if (!params.has("error")) {
        return ResponseHelper.errorSingle("non-error params");
      }
      String error = params.get("error").getAsString();
      CrashReporter.reportError(error);

      return ResponseHelper.emptySuccessSingle();
    }
  }

}
