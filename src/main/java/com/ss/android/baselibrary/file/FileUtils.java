package com.ss.android.baselibrary.file;

import java.io.File;

public class FileUtils {
    /**
     * True when the directory exists or could be made, with its parents.
     */
    public static boolean ensureDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes the directory with everything in it; a plain file is deleted too.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }
}
