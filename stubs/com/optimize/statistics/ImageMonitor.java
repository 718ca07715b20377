// Stand-in for the image-load monitor (com.optimize.statistics.ImageMonitor): keeps the app's
// listener, which ImageRequestListener tells of each finished image request.
package com.optimize.statistics;

public class ImageMonitor {
    private static volatile ImageMonitorListener listener;

    public static void setMonitorListener(ImageMonitorListener monitorListener) {
        listener = monitorListener;
    }

    static ImageMonitorListener getMonitorListener() {
        return listener;
    }
}
