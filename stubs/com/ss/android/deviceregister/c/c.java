/*
 * Stand-in for the vendor device-id check under an obfuscated name (com.ss.android.deviceregister.c.c,
 * not served): a(id) tells whether an id is usable: 13 to 128 letters, digits or '-', not one
 * character repeated.
 */
package com.ss.android.deviceregister.c;

public final class c {
    private c() {
    }

    public static boolean a(String id) {
        if (id == null || id.length() < 13 || id.length() > 128 || !id.matches("[0-9a-zA-Z-]+")) {
            return false;
        }
        for (int i = 1; i < id.length(); i++) {
            if (id.charAt(i) != id.charAt(0)) {
                return true;
            }
        }
        return false;
    }
}
