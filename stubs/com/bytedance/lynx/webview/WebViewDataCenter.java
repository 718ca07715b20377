// Stand-in for the web engine's event center (com.bytedance.lynx.webview.WebViewDataCenter): keeps
// the app's listeners and the engine's use status. The system WebView reports no engine events.
package com.bytedance.lynx.webview;

import com.bytedance.lynx.webview.listener.CommonEventListener;
import com.bytedance.lynx.webview.listener.DataReportListener;

public class WebViewDataCenter {
    private static DataReportListener dataReportListener;
    private static CommonEventListener commonEventListener;
    private static int useStatus;

    public static void setDataReportListener(DataReportListener listener) {
        dataReportListener = listener;
    }

    public static void setCommonEventListener(CommonEventListener listener) {
        commonEventListener = listener;
    }

    public static int getUseStatus() {
        return useStatus;
    }

    public static void resetUseStatus() {
        useStatus = 0;
    }
}
