/*
 * Stand-in for the image-monitoring SDK's entry point (com.optimize.statistics, not served): holds the
 * app's listener, which ImageRequestListener tells about each finished request.
 */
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
