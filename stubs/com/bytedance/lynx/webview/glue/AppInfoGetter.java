// Stand-in for the web engine's app-info source (com.bytedance.lynx.webview.glue.AppInfoGetter).
package com.bytedance.lynx.webview.glue;

public interface AppInfoGetter {
    AppInfo getAppInfo();
}
