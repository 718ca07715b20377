/*
 * Single entry point that registers the Dart error bridge handler.
 */
package com.bytedance.flutterlib.monitor;

public class MonitorInitializer {

  public static void init() {
    FlutterMonitor.register();
  }
}
