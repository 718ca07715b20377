/*
 * Builds and creates directories under the app's cache directory, each path ending in a separator,
 * and deletes matching files from a directory. getPatchDir goes through getSubDir, which joins
 * getCacheDirPath with the name and creates the folder through ensureDir.
 */
package com.bytedance.frankie.patch;

import android.content.Context;

import java.io.File;

public class PatchDirs {
    public static String getPatchDir(Context context) {
        return getSubDir(context, "patch_dir");
    }

    public static String getSubDir(Context context, String dirName) {
        // Callers should check for an empty result, because the path is returned only when the
        // directory exists or was just created.
        String filePath = getCacheDirPath(context) + dirName + File.separator;
        if (ensureDir(filePath)) {
            return filePath;
        }
        return "";
    }

    public static boolean ensureDir(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        // mkdirs also creates missing parents, and returns false when nothing could be created,
        // for example when a plain file already holds that path.
        return file.mkdirs();
    }

    // Deletes the files directly inside the directory whose path contains "_robust".
    public static void clearRobustFiles(String dirPath) {
        if (dirPath != null && dirPath.trim().length() != 0) {
            File dir = new File(dirPath);
            if (dir.exists() && dir.isDirectory()) {
                for (File file : dir.listFiles()) {
                    // The test runs on the absolute path, so "_robust" anywhere in the directory's
                    // own path matches every file in it; subdirectories are not descended into.
                    if (file.isFile() && file.getAbsolutePath().contains("_robust")) {
                        file.delete();
                    }
                }
            }
        }
    }

    public static String getCacheDirPath(Context context) {
        File file = context.getCacheDir();
        // The trailing "/" lets callers append a name directly; the result is null when the
        // context reports no cache directory.
        return file == null ? null : file.getAbsolutePath() + "/";
    }
}
