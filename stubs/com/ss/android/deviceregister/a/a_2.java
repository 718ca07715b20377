/*
 * Stand-in for the vendor device-registration constants under an obfuscated name
 * (com.ss.android.deviceregister.a.a, renamed a_2 in this tree; not served): c() is the name of the
 * preferences file that holds the registered ids.
 */
package com.ss.android.deviceregister.a;

public final class a_2 {
    private a_2() {
    }

    public static String c() {
        return "device_register";
    }
}
