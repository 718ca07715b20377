/*
 * Stand-in for the vendor storage path utility (com.ss.android.common.util.StoragePathUtils, not
 * served): the app's external cache directory, or its internal one when there is none.
 */
package com.ss.android.common.util;

import android.content.Context;

import java.io.File;

public final class StoragePathUtils {
    private StoragePathUtils() {
    }

    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
