// Stand-in for the web engine's app info (com.bytedance.lynx.webview.glue.AppInfo).
package com.bytedance.lynx.webview.glue;

public class AppInfo {
    private String appId;
    private String deviceId;
    private String versionCode;
    private String updateVersionCode;
    private String channel;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setUpdateVersionCode(String updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
