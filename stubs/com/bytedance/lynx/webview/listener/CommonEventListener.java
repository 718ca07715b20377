// Stand-in for the web engine's event listener (com.bytedance.lynx.webview.listener.CommonEventListener).
package com.bytedance.lynx.webview.listener;

public interface CommonEventListener {
    void onCommonEvent(boolean serviceStarted, int eventCode, String eventName, Object eventValue);
}
