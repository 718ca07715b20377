/*
 * Stand-in for the network library's Cronet dependency interface (not served by any registry): what a
 * Cronet engine plugin asks of the app. No Cronet engine runs here; the app's adapter still implements it.
 */
package com.bytedance.frameworks.baselib.network.http.cronet;

public interface ICronetDepend {
    void sendAppMonitorEvent(String json, String logType);

    boolean loggerDebug();

    String getIId();

    String getDeviceId();

    String getUserId();

    String getBypassBOEJSON();

    String getAppId();

    String getAppName();

    String getChannel();

    String getVersionCode();

    String getVersionName();

    String getUpdateVersionCode();

    String getManifestVersionCode();

    String getAbVersion();

    String getAbClient();

    String getAbFlag();

    String getAbFeature();

    String getUUID();

    String getOpenUdid();
}
