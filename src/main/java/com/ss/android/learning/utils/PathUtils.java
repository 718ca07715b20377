package com.ss.android.learning.utils;

import com.ss.android.learning.common.application.LearningApplication;

import java.io.File;

/**
 * Paths under the app's own files directory.
 */
public class PathUtils {

    /**
     * The directory "name" under the files directory, made when missing.
     */
    public static String resolveDir(String name) {
        File dir = new File(LearningApplication.initVersionAndChannel().getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The files directory path joined with the relative path, whether it exists or not.
     */
    public static String resolvePath(String relativePath) {
        return LearningApplication.initVersionAndChannel().getFilesDir().getAbsolutePath() + "/" + relativePath;
    }

    /**
     * As resolvePath, or null when nothing is there yet.
     */
    public static String resolveExistingPath(String relativePath) {
        String path = resolvePath(relativePath);
        return new File(path).exists() ? path : null;
    }

    /**
     * Spreads files over sub-directories named by the first two chars of their hash: "abcd" gives
     * "ab/".
     */
    public static String hashedSubPath(String hash) {
        return hash != null && hash.length() > 2 ? hash.substring(0, 2) + "/" : "";
    }
}
