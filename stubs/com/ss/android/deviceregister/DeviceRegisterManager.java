/*
 * Stand-in for the vendor device registration (com.ss.android.deviceregister.DeviceRegisterManager,
 * not served). With no registration server here, register() makes the device id and install id
 * itself the first time (random decimal numbers), stores them in the preferences file
 * a.a_2.c() and reads them back on every later start; it then tells the listeners.
 */
package com.ss.android.deviceregister;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class DeviceRegisterManager {
    private static final List<Object> LISTENERS = new ArrayList<>();
    private static String sDeviceId;
    private static String sInstallId;

    private DeviceRegisterManager() {
    }

    public interface OnDeviceRegisterListener {
        void onConfigUpdated(boolean success);

        void onDeviceIdChanged(String newDeviceId, String oldDeviceId);

        void onRegisterStateChanged(boolean success, boolean registered);
    }

    public static void addListener(OnDeviceRegisterListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    static void addListener(d.a_2 listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized String getDeviceId() {
        return sDeviceId;
    }

    public static synchronized String getInstallId() {
        return sInstallId;
    }

    /**
     * Loads the stored ids, making and storing them when there are none yet; returns the device id.
     */
    public static String register(Context context) {
        String oldDeviceId;
        boolean made;
        synchronized (DeviceRegisterManager.class) {
            if (sDeviceId != null) {
                return sDeviceId;
            }
            SharedPreferences prefs = context.getSharedPreferences(com.ss.android.deviceregister.a.a_2.c(), Context.MODE_PRIVATE);
            oldDeviceId = prefs.getString("device_id", null);
            made = oldDeviceId == null;
            sDeviceId = made ? newId() : oldDeviceId;
            String installId = prefs.getString("install_id", null);
            sInstallId = installId == null ? newId() : installId;
            if (made || installId == null) {
                prefs.edit().putString("device_id", sDeviceId).putString("install_id", sInstallId).apply();
            }
        }
        List<Object> listeners;
        synchronized (LISTENERS) {
            listeners = new ArrayList<>(LISTENERS);
        }
        for (Object l : listeners) {
            if (l instanceof d.a_2) {
                ((d.a_2) l).a(true, made);
            } else {
                OnDeviceRegisterListener listener = (OnDeviceRegisterListener) l;
                if (made) {
                    listener.onDeviceIdChanged(sDeviceId, oldDeviceId);
                }
                listener.onRegisterStateChanged(true, true);
                listener.onConfigUpdated(true);
            }
        }
        return sDeviceId;
    }

    private static String newId() {
        // 15 to 16 decimal digits, never starting with 0.
        long value = 100000000000000L + (new SecureRandom().nextLong() & Long.MAX_VALUE) % 9000000000000000L;
        return String.valueOf(value);
    }
}
