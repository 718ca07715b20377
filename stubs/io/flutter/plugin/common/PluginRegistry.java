// Stand-in for Flutter's v1 embedding (io.flutter.plugin.common.PluginRegistry): plugins register
// under a key and may publish a value.
package io.flutter.plugin.common;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    <T> T valuePublishedByPlugin(String pluginKey);

    interface Registrar {
        Registrar publish(Object value);
    }
}
