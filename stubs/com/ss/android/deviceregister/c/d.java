/*
 * Stand-in for the vendor device-id source under an obfuscated name (com.ss.android.deviceregister.c.d,
 * not served): c(context) is the system's Android id.
 */
package com.ss.android.deviceregister.c;

import android.content.Context;
import android.provider.Settings;

public final class d {
    private d() {
    }

    public static String c(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }
}
