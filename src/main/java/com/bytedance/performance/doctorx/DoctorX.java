/*
 * Exposes static start and stop calls; start takes an Application and a DoctorConfig and is
 * synchronized.
 */
package com.bytedance.performance.doctorx;

import android.app.Application;

public class DoctorX {
    public synchronized static void start(Application application, DoctorConfig config) {

    }

    public static void stop() {

    }
}
