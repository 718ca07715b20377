/*
 * Stand-in for the vendor file utility (com.bytedance.common.utility.io.FileUtils, not served):
 * deleteFile(path) removes a file or a whole directory tree; true when nothing is left at the path.
 */
package com.bytedance.common.utility.io;

import java.io.File;

public class FileUtils {
    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
