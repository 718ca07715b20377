/*
 * Stand-in for the vendor registration-listener registry under an obfuscated name
 * (com.ss.android.deviceregister.d, not served): a(listener) adds a listener that DeviceRegisterManager
 * tells the outcome of each registration.
 */
package com.ss.android.deviceregister;

public final class d {
    private d() {
    }

    public interface a_2 {
        /**
         * The registration ended; noPreviousDid when the device id was made by it.
         */
        void a(boolean isSuccess, boolean noPreviousDid);

        void a(String password, String deviceId);

        void a(boolean useOldDid);
    }

    public static void a(a_2 listener) {
        DeviceRegisterManager.addListener(listener);
    }
}
