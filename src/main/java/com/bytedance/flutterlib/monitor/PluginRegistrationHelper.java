/*
 * Marks a plugin registry as claimed under this class's canonical name, and does nothing for a
 * null or already claimed registry.
 */
package com.bytedance.flutterlib.monitor;

import io.flutter.plugin.common.PluginRegistry;

public final class PluginRegistrationHelper {

  public static void register(PluginRegistry registry) {
    if (registry == null) {
      return;
    }
    if (isRegistered(registry)) {
      return;
    }
  }

  private static boolean isRegistered(PluginRegistry registry) {
    final String name = PluginRegistrationHelper.class.getCanonicalName();
    if (registry.hasPlugin(name)) {
      return true;
    }
    // Claiming the registrar makes hasPlugin true on later calls.
    registry.registrarFor(name);
    return false;
  }
}
