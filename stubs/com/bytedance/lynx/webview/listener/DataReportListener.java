// Stand-in for the web engine's data listener (com.bytedance.lynx.webview.listener.DataReportListener).
package com.bytedance.lynx.webview.listener;

import java.util.Map;

public interface DataReportListener {
    void onDataReport(String category, String url, Map<String, Object> params);
}
