/*
 * Shared base for channel handlers that keeps the FlutterView to pass into result callbacks; its
 * onMethodCall does nothing, so subclasses may call super freely.
 */
package com.bytedance.flutterbridge.handler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

public abstract class BaseMethodCallHandler implements MethodChannel.MethodCallHandler {
  protected final FlutterView view;

  public BaseMethodCallHandler(FlutterView flutterView) {
    view = flutterView;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {}

}
